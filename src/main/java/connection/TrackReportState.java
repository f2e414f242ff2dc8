/*
 * Listens to broadcasts for one connection attempt and checks two kinds. A network-state change
 * counts only when it reports connected and the current SSID equals the target's. A supplicant
 * change counts only when it carries an authentication error. In both cases the receiver
 * unregisters itself before it calls the listener.
 */
package connection;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import util.QuoteUtils;

/**
 * Watches Wi-Fi state broadcasts during one connection attempt to scanResult: reports success once
 * the device is connected to that SSID, failure on an authentication error, then stops listening.
 */
@SuppressLint("MissingPermission")
public final class TrackReportState extends BroadcastReceiver {
    public final ConnectionListener listener;
    public final WifiManager wifiManager;
    /**
     * Set this before the connected broadcast arrives; while it is null, success is never
     * reported.
     */
    public ScanResult scanResult;

    public TrackReportState(ConnectionListener listener, WifiManager wifiManager) {
        this.listener = listener;
        this.wifiManager = wifiManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // Without a WifiManager there is no connection info, so success can never match.
            WifiInfo wifiInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
            // The scan SSID goes through QuoteUtils.quote before it is compared, because getSSID
            // reports names inside double quotes.
            if (info != null && info.isConnected() && wifiInfo != null && scanResult != null
                    && QuoteUtils.quote(scanResult.SSID).equals(wifiInfo.getSSID())) {
                // Unregistering first stops later broadcasts from this attempt from reaching the
                // listener again.
                finish(context);
                listener.onSuccess();
            }
        } else if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action)) {
            // A missing error extra reads as 0, so supplicant changes without an error are
            // ignored.
            if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0) == WifiManager.ERROR_AUTHENTICATING) {
                finish(context);
                listener.onFailure(FailureReason.AUTHENTICATION_FAILED);
            }
        }
    }

    private void finish(Context context) {
        try {
            // This removes the receiver only if it was registered through the application context.
            // A second call throws IllegalArgumentException, which is ignored.
            context.getApplicationContext().unregisterReceiver(this);
        } catch (IllegalArgumentException ignored) {
            // already unregistered
        }
    }
}
