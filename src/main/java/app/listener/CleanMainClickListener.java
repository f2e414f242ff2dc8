/*
 * Sends a view click to one of three static view-click handlers on the clean-main fragment, picked
 * by the action code fixed at construction, and passes along both the fragment and the clicked
 * view.
 */
package app.listener;

import android.view.View;

import com.solroto.clean.ui.clean.fragment.NewPlusCleanMainFragment;

/**
 * 一键清理主页NewPlusCleanMainFragment的View点击事件监听器
 */
public final class CleanMainClickListener implements View.OnClickListener {
    public final int action;
    public final NewPlusCleanMainFragment fragment;

    public CleanMainClickListener(NewPlusCleanMainFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 and 1 pick the primary and secondary handlers; every other value, including negatives,
        // falls to the tertiary one.
        switch (action) {
            case 0:
                NewPlusCleanMainFragment.onPrimaryViewClick(this.fragment, view);
                break;
            case 1:
                NewPlusCleanMainFragment.onSecondaryViewClick(this.fragment, view);
                break;
            default:
                NewPlusCleanMainFragment.onTertiaryViewClick(this.fragment, view);
                break;
        }
    }
}
