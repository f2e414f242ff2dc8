/*
 * Close-button listener that hands off to dismissDelayed, so closing also ends with the callback's
 * onDismissed.
 */
package app.feedback.ui;

import android.view.View;

public final class FeedbackCloseListener implements View.OnClickListener {
    public final FeedbackDialog dialog;

    public FeedbackCloseListener(FeedbackDialog feedbackDialog) {
        dialog = feedbackDialog;
    }

    @Override
    public final void onClick(View view) {
        FeedbackDialog.dismissDelayed(dialog);
    }
}
