/*
 * Inflates the dialog from its layout, puts the "title" argument (or an empty string) in the
 * heading, and checks the typed password only when confirm is tapped. A password shorter than 8
 * characters keeps the dialog open and shows an error on the field. Otherwise the dialog is
 * dismissed first and the text then goes to onConfirmListener, if one is set.
 */
package cn.solroto.wifi.v2.ui.connect;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solroto.base.base.BaseDialogFragment;

import cn.solroto.wifi.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Asks for the password of the Wi-Fi network named by the "title" argument; a password of at least
 * 8 characters is handed to onConfirmListener.
 */
public final class InputPasswordDialogFragment extends BaseDialogFragment {
    private Function1<? super String, Unit> onConfirmListener;

    public Function1<? super String, Unit> getOnConfirmListener() {
        return onConfirmListener;
    }

    public void setOnConfirmListener(Function1<? super String, Unit> onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    public int layoutId() {
        return R.layout.wifi_dialog_input_password;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView title = view.findViewById(R.id.tv_title);
        EditText password = view.findViewById(R.id.et_password);
        title.setText(getArguments() == null ? "" : getArguments().getString("title", ""));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String text = password.getText().toString();
            // Length is counted in chars, so "abc1234" (7) is refused and "abcd1234" (8) passes;
            // spaces count too.
            if (text.length() < 8) {
                password.setError(getString(R.string.wifi_password_hint));
                return;
            }
            // Allowing state loss lets the dismiss go through even after the host has saved its
            // state.
            dismissAllowingStateLoss();
            if (onConfirmListener != null) {
                onConfirmListener.invoke(text);
            }
        });
    }
}
