/*
 * Closes the dialog and takes no further action; the null check afterwards throws only when no
 * callback was given, and by then the dialog is already dismissed.
 */
package app.clean.task2;

import android.app.AlertDialog;
import android.view.View;

import java.util.Objects;

public class DismissDialogClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final CleanPresenter.Callback2 holder;

    public DismissDialogClickListener(CleanPresenter presenter, AlertDialog dialog, CleanPresenter.Callback2 holder) {
        this.dialog = dialog;
        this.holder = holder;
    }

    @Override
    public void onClick(View it) {
        dialog.dismiss();
        Objects.requireNonNull(holder);
    }
}
