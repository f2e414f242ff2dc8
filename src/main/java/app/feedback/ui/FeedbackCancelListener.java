/*
 * Cancel listener for the feedback dialog: on a back press or other cancel it only calls
 * onDismissed, since Android's cancel already dismisses the dialog.
 */
package app.feedback.ui;

import android.content.DialogInterface;

public final class FeedbackCancelListener implements DialogInterface.OnCancelListener {
    public final FeedbackDialog dialog;

    public FeedbackCancelListener(FeedbackDialog feedbackDialog) {
        dialog = feedbackDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        FeedbackDialog.Callback2 callback2 = this.dialog.callback;
        if (callback2 != null) {
            callback2.onDismissed();
        }
    }
}
