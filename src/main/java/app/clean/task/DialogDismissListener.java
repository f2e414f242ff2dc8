/*
 * Click listener that dismisses its dialog and then calls the callback's onDismiss. It takes a
 * CleanPresenter where DialogCancelListener takes a DialogPresenter, and that presenter is not
 * stored.
 */
package app.clean.task;

import android.app.AlertDialog;
import android.view.View;

import app.clean.task2.ActionPresenter;

public class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final ActionPresenter.ActionCallback callback;

    public DialogDismissListener(CleanPresenter presenter, AlertDialog dialog, ActionPresenter.ActionCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.onDismiss();
    }
}
