/*
 * Finishes the APK confirm dialog activity when the view is clicked. The callback stored in
 * ApkConfirmDialogActivity.OooO0oO is left untouched.
 */
package app.dialog3;

import android.view.View;

import com.anythink.china.activity.ApkConfirmDialogActivity;

public final class CloseDialogListener implements View.OnClickListener {
    public final ApkConfirmDialogActivity activity;

    public CloseDialogListener(ApkConfirmDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
