/*
 * Sends a view click to one of two static view-click handlers on the scan fragment, chosen by the
 * action code fixed at construction, along with the clicked view.
 */
package app.listener;

import android.view.View;

import com.solroto.clean.ui.clean.fragment.ScanFragment;

/**
 * 扫描界面ScanFragment的View点击事件监听器
 */
public final class ScanFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final ScanFragment fragment;

    public ScanFragmentClickListener(ScanFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 picks the primary handler; all other values pick the secondary one.
        switch (action) {
            case 0:
                ScanFragment.onPrimaryViewClick(this.fragment, view);
                break;
            default:
                ScanFragment.onSecondaryViewClick(this.fragment, view);
                break;
        }
    }
}
