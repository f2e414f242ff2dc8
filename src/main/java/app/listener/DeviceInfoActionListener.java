/*
 * Sends a click to one of two static action handlers on the device-info fragment, chosen by the
 * action code given at construction, so one class serves several views.
 */
package app.listener;

import android.view.View;

import com.solroto.clean.ui.clean.fragment.HomeDeviceInfoFragment;

public final class DeviceInfoActionListener implements View.OnClickListener {
    public final int action;
    public final HomeDeviceInfoFragment fragment;

    public DeviceInfoActionListener(HomeDeviceInfoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 reaches the primary handler; any other value goes to the secondary one.
        switch (action) {
            case 0:
                HomeDeviceInfoFragment.onPrimaryActionClick(this.fragment, view);
                break;
            default:
                HomeDeviceInfoFragment.onSecondaryActionClick(this.fragment, view);
                break;
        }
    }
}
