/*
 * Routes a dialog button click to a Notifier: the dialog is always dismissed first, and then kind
 * decides whether the notifier is stopped or started. The constructor stores all three fields for
 * onClick to read later.
 */
package ads.config;

import android.app.AlertDialog;
import android.view.View;

import monitor.Notifier;

public final class ActivityCallback implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;
    public final Notifier callback;

    @Override
    public final void onClick(View view) {

        // kind 0 means stop. Every other value, such as 1 or -5, falls to the default branch and
        // means start.
        switch (kind) {
            case 0:
                AlertDialog dialog = this.dialog;
                Notifier notifier = callback;
                // The dialog is dismissed before the notifier is called, so stop or start runs
                // with the dialog already closed.
                dialog.dismiss();
                notifier.stop();
                break;
            default:
                dialog = this.dialog;
                notifier = callback;
                dialog.dismiss();
                notifier.start();
                break;
        }
    }

    public ActivityCallback(AlertDialog dialog, Notifier callback, int i) {
        this.kind = i;
        this.dialog = dialog;
        this.callback = callback;
    }
}
