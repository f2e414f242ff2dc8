/*
 * Sends a click to one of two static handlers on the clean-main fragment, chosen by the action
 * code fixed at construction, so one listener class can serve several views.
 */
package app.listener;

import android.view.View;

import com.solroto.clean.ui.clean.fragment.NewPlusCleanMainFragment;

public final class CleanMainActionListener implements View.OnClickListener {
    public final int action;
    public final NewPlusCleanMainFragment fragment;

    public CleanMainActionListener(NewPlusCleanMainFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 picks the primary handler; every other value, including negatives, goes to the
        // secondary one.
        switch (action) {
            case 0:
                NewPlusCleanMainFragment.onPrimaryActionClick(this.fragment, view);
                break;
            default:
                NewPlusCleanMainFragment.onSecondaryActionClick(this.fragment, view);
                break;
        }
    }
}
