/*
 * When clicked, hands the callback in ApkConfirmDialogActivity.OooO0oO to TaskExecutor with zero
 * delay, then finishes the dialog.
 */
package app.dialog3;

import android.view.View;

import com.anythink.china.activity.ApkConfirmDialogActivity;

import ads.task.TaskExecutor;

public final class DenyClickListener implements View.OnClickListener {
    public final ApkConfirmDialogActivity activity;

    public DenyClickListener(ApkConfirmDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Unlike the confirm path, the callback is queued rather than run inline, so finish is
        // called before it executes.
        TaskExecutor.getInstance().postDelayed(ApkConfirmDialogActivity.OooO0oO, 0L);
        this.activity.finish();
    }
}
