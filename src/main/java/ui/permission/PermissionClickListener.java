/*
 * Routes a click on a permission screen view to one of two static PermissionActivity handlers,
 * chosen by the action given at construction. The clicked view is passed along to that handler.
 */
package ui.permission;

import android.view.View;

import com.solroto.clean.ui.usercenter.activity.PermissionActivity;

public final class PermissionClickListener implements View.OnClickListener {
    public final int action;
    public final PermissionActivity activity;

    public PermissionClickListener(PermissionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Only action 0 reaches the primary handler; every other value, including negatives,
            // goes to the secondary one.
            case 0:
                PermissionActivity.handlePrimaryClick(this.activity, view);
                return;
            default:
                PermissionActivity.handleSecondaryClick(this.activity, view);
                return;
        }
    }
}
