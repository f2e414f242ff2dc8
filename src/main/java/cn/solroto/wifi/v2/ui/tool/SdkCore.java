package cn.solroto.wifi.v2.ui.tool;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result of BatteryRepairActivity (repair) opened from the tools tab: back on the tab, the repair panel is
 * selected again (its tab is clicked) so it shows the current reading.
 */
public final class SdkCore implements ActivityResultCallback<ActivityResult> {

    public final WiFiToolFragment003 fragment;

    public SdkCore(WiFiToolFragment003 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (fragment.getView() != null) {
            fragment.getBinding().batteryRepair.performClick();
        }
    }
}
