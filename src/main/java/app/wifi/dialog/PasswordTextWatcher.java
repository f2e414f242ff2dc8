/*
 * Keeps a shared password holder in step with the password field and enables the confirm button
 * only while the text has at least 8 characters. The holder is the same Ref that
 * PasswordConfirmClickListener overwrites on click.
 */
package app.wifi.dialog;

import ads.config.LogPaths;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.TextView;

import kotlin.jvm.internal.Ref;

public final class PasswordTextWatcher implements TextWatcher {
    public final Ref.ObjectRef<String> passwordHolder;
    public final TextView confirmButton;

    public PasswordTextWatcher(Ref.ObjectRef<String> passwordHolder, TextView confirmButton) {
        this.passwordHolder = passwordHolder;
        this.confirmButton = confirmButton;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // 不需要在此处实现逻辑
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // 不需要在此处实现逻辑
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Only the length is logged, never the typed password
        String message = Intrinsics.stringPlus("onTextChanged-->", charSequence == null ? null : charSequence.length());
        String logDirPath = LogPaths.logDirPath;
        Log.i("GGTag", message);
        // A null sequence is stored as the text "null" by String.valueOf, and the button state
        // below is then left unchanged.
        passwordHolder.element = String.valueOf(charSequence);
        if (charSequence != null) {
            // For example, 7 characters dim the button to 40% opacity and make it unclickable,
            // while 8 characters restore full opacity and clickability.
            if ((charSequence.length() == 0 ? 1 : 0) == 0 && charSequence.length() >= 8) {
                confirmButton.setClickable(true);
                confirmButton.setAlpha(1.0f);
            } else {
                confirmButton.setClickable(false);
                confirmButton.setAlpha(0.4f);
            }
        }
    }
}
