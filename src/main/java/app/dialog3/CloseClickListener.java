/*
 * Closes the APK confirm dialog by finishing its activity on click. It does not run or post the
 * callback stored in ApkConfirmDialogActivity.OooO0oO.
 */
package app.dialog3;

import android.view.View;

import com.anythink.china.activity.ApkConfirmDialogActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final ApkConfirmDialogActivity activity;

    public CloseClickListener(ApkConfirmDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
