/*
 * Sends a view click to one of two static view-click handlers on the device-info fragment, chosen
 * by the action code given at construction, along with the clicked view.
 */
package app.listener;

import android.view.View;

import com.solroto.clean.ui.clean.fragment.HomeDeviceInfoFragment;

public final class DeviceInfoClickListener implements View.OnClickListener {
    public final int action;
    public final HomeDeviceInfoFragment fragment;

    public DeviceInfoClickListener(HomeDeviceInfoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 reaches the primary handler; any other value goes to the secondary one.
        switch (action) {
            case 0:
                HomeDeviceInfoFragment.onPrimaryViewClick(this.fragment, view);
                break;
            default:
                HomeDeviceInfoFragment.onSecondaryViewClick(this.fragment, view);
                break;
        }
    }
}
