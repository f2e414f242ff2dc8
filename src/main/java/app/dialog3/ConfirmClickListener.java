/*
 * When clicked, runs the callback stored in ApkConfirmDialogActivity.OooO0oO, if one is set, then
 * finishes the dialog.
 */
package app.dialog3;

import android.view.View;

import com.anythink.china.activity.ApkConfirmDialogActivity;

public final class ConfirmClickListener implements View.OnClickListener {
    public final ApkConfirmDialogActivity activity;

    public ConfirmClickListener(ApkConfirmDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Runnable runnable = ApkConfirmDialogActivity.OooO0oO;
        if (runnable != null) {
            // The callback runs on the click's own thread, before finish, rather than being posted
            // to TaskExecutor.
            runnable.run();
        }
        this.activity.finish();
    }
}
