/*
 * Click handler for the two dialog buttons: variant 0 confirms, any other value cancels.
 */
package dialog;

import android.app.AlertDialog;
import android.view.View;

import callback.DialogCallback;

public final class DialogButtonListener implements View.OnClickListener {
    public final int variant;
    public final AlertDialog dialog;
    public final DialogCallback callback;

    public DialogButtonListener(AlertDialog alertDialog, DialogCallback dialogCallback, int i) {
        this.variant = i;
        this.dialog = alertDialog;
        this.callback = dialogCallback;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                // Dismissing first means the callback always runs with the dialog already closed.
                this.dialog.dismiss();
                this.callback.onConfirm();
                return;
            default:
                this.dialog.dismiss();
                this.callback.onCancel();
                return;
        }
    }
}
