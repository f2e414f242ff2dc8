/*
 * Dialog button handler that dismisses the dialog before calling onSecondAction, so the callback
 * always runs with the dialog already closed.
 */
package app.clean.task2;

import android.app.AlertDialog;
import android.view.View;

public class SecondActionClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final ActionPresenter.ActionCallback callback;

    public SecondActionClickListener(ActionPresenter presenter, AlertDialog dialog, ActionPresenter.ActionCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View it) {
        dialog.dismiss();
        callback.onSecondAction();
    }
}
