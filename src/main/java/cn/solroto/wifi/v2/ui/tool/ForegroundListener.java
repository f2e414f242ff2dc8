package cn.solroto.wifi.v2.ui.tool;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result of BatteryColdActivity (cool down) opened from the tools tab: back on the tab, the cold panel is
 * selected again (its tab is clicked) so it shows the current reading.
 */
public final class ForegroundListener implements ActivityResultCallback<ActivityResult> {

    public final WiFiToolFragment003 fragment;

    public ForegroundListener(WiFiToolFragment003 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (fragment.getView() != null) {
            fragment.getBinding().batteryCold.performClick();
        }
    }
}
