/*
 * Click handler whose behavior is picked by an integer mode: mode 0 and every mode other than 1
 * dismiss the given dialog, while mode 1 hands the dialog and clicked view to
 * CleanExpandAdapter.handleDialogClick.
 */
package app.wifi.dialog;

import android.app.Dialog;
import android.view.View;

import com.solroto.clean.ui.main.adapter.CleanExpandAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Dialog dialog = this.dialog;
                // Mode 0 is what the password dialog's cancel button uses.
                Intrinsics.checkNotNullParameter(dialog, "$inputDdialog");
                dialog.dismiss();
                return;
            case 1:
                CleanExpandAdapter.handleDialogClick(this.dialog, view);
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }

    public DialogClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
