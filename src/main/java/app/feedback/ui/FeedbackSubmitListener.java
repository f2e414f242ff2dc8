/*
 * Submit-button listener: empty text flashes a hint for 1.5 seconds instead of submitting, and any
 * other text is reported with "0", followed by a delayed dismiss and onSubmitted.
 */
package app.feedback.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import ads.util.SdkUtils;

import ad.adx.cache.ReportSender;

public final class FeedbackSubmitListener implements View.OnClickListener {
    public final FeedbackDialog dialog;

    public FeedbackSubmitListener(FeedbackDialog feedbackDialog) {
        dialog = feedbackDialog;
    }

    @Override
    public final void onClick(View view) {
        EditText editText = dialog.inputText;
        // With no text box found, the tap does nothing.
        if (editText != null) {
            String trim = editText.getText().toString();
            // Only zero-length text counts as empty, so a lone space is reported as feedback.
            if (TextUtils.isEmpty(trim)) {
                // A tap while the hint is up is ignored, so only one reset task is pending at a
                // time.
                if (dialog.hintShowing) {
                    return;
                }
                dialog.hintShowing = true;
                dialog.inputText.setCursorVisible(false);
                dialog.inputText.setHint(SdkUtils.getAnythinkResId(dialog.context, "myoffer_feedback_hint", "string"));
                dialog.inputText.setHintTextColor(Color.parseColor("#999999"));
                // After 1500 ms the hint is cleared, the cursor comes back and hintShowing is
                // released for the next empty tap.
                dialog.inputText.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        FeedbackDialog feedbackDialog = FeedbackSubmitListener.this.dialog;
                        feedbackDialog.hintShowing = false;
                        feedbackDialog.inputText.setCursorVisible(true);
                        FeedbackSubmitListener.this.dialog.inputText.setHint("");
                    }
                }, 1500L);
                return;
            }
            ReportSender.reportSubscription(this.dialog.feedbackInfo, this.dialog.feedbackConfig, "0", trim);
            FeedbackDialog.dismissDelayed(this.dialog);
            FeedbackDialog.Callback2 callback2 = this.dialog.callback;
            if (callback2 != null) {
                callback2.onSubmitted();
            }
        }
    }
}
