package cn.solroto.wifi.v2.ui.tool;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result of BatteryOptActivity (optimize) opened from the tools tab: back on the tab, the info panel is
 * selected again (its tab is clicked) so it shows the current reading.
 */
public final class HeaderStore implements ActivityResultCallback<ActivityResult> {

    public final WiFiToolFragment003 fragment;

    public HeaderStore(WiFiToolFragment003 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (fragment.getView() != null) {
            fragment.getBinding().batteryInfo.performClick();
        }
    }
}
