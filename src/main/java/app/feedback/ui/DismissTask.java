/*
 * Runnable posted by dismissDelayed that closes the dialog, if one was created, and then tells the
 * callback, so every delayed close ends in onDismissed.
 */
package app.feedback.ui;

import android.app.Dialog;

public final class DismissTask implements Runnable {
    public final FeedbackDialog dialog;

    public DismissTask(FeedbackDialog feedbackDialog) {
        dialog = feedbackDialog;
    }

    @Override
    public final void run() {
        Dialog dialog2 = this.dialog.dialog;
        if (dialog2 != null) {
            dialog2.dismiss();
        }
        FeedbackDialog.Callback2 callback2 = this.dialog.callback;
        if (callback2 != null) {
            callback2.onDismissed();
        }
    }
}
