/*
 * Runnable that stops a device scan for the given DeviceScanTask: mode 0 goes through the measure
 * fragment's stop action, any other mode through the scan fragment's.
 */
package app.wifi.task;

import com.solroto.clean.ui.toolbox.WiFiSecurityMeasureFragment;
import com.solroto.clean.ui.toolbox.WiFiSecurityScanFragment;

import app.net5.DeviceScanTask;

public final class WifiScanRunnable implements Runnable {
    public final DeviceScanTask host;
    public final int mode;

    public WifiScanRunnable(DeviceScanTask host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: WiFiSecurityMeasureFragment.scanDeviceStopAction(host); break;
            default: WiFiSecurityScanFragment.stopDeviceScan(host); break;
        }
    }
}
