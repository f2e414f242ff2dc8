/*
 * Sends a click to one of two static action handlers on the scan fragment, chosen by the action
 * code fixed at construction, along with the clicked view.
 */
package app.listener;

import android.view.View;

import com.solroto.clean.ui.clean.fragment.ScanFragment;

public final class ScanFragmentActionListener implements View.OnClickListener {
    public final int action;
    public final ScanFragment fragment;

    public ScanFragmentActionListener(ScanFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 picks the primary handler; all other values pick the secondary one.
        switch (action) {
            case 0:
                ScanFragment.onPrimaryActionClick(this.fragment, view);
                break;
            default:
                ScanFragment.onSecondaryActionClick(this.fragment, view);
                break;
        }
    }
}
