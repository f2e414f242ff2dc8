/*
 * Handles the OK button of either dialog kind; type records which constructor ran (0
 * ConfirmDialog, 1 DualButtonDialog) so onClick can cast dialog back to the right class.
 */
package app.ui.click;

import android.view.View;

import app.dialog2.ConfirmDialog;
import app.dialog2.DualButtonDialog;

/**
 * OK button of ConfirmDialog and DualButtonDialog: closes the dialog and tells its listener.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final int type;
    public final Object dialog;

    public ConfirmClickListener(ConfirmDialog dialog) {
        this.type = 0;
        this.dialog = dialog;
    }

    public ConfirmClickListener(DualButtonDialog dialog) {
        this.type = 1;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            ConfirmDialog confirmDialog = (ConfirmDialog) dialog;
            // Dismissed before the optional listener runs, allowing state loss so a click after
            // the host saved its state does not throw.
            confirmDialog.dismissAllowingStateLoss();
            if (confirmDialog.listener != null) {
                confirmDialog.listener.onConfirm();
            }
        } else {
            DualButtonDialog dualButtonDialog = (DualButtonDialog) dialog;
            dualButtonDialog.dismissAllowingStateLoss();
            if (dualButtonDialog.listener != null) {
                dualButtonDialog.listener.onConfirm();
            }
        }
    }
}
