/*
 * Receives the boolean outcome that WifiUtil.connect reports for one attempt and turns it into a
 * listener call. Both handled outcomes dispose the optional connect task's subscription before
 * calling the listener. A failure is ignored entirely while the controller's connectCancelled flag
 * is set.
 */
package app.wifi.dialog;

import ads.config.SubscriptionHolder;

import wificonnect.ConnectError;

import android.net.wifi.ScanResult;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ConnectResultHandler extends Lambda implements Function1 {
    public final SubscriptionHolder connectTask;
    public final WifiConnectDialog.ConnectResultListener connectionListener;
    public final ScanResult scanResult;
    public final String password;
    public final WifiConnectDialog controller;

    public ConnectResultHandler(SubscriptionHolder connectTask, WifiConnectDialog.ConnectResultListener connectionListener, ScanResult scanResult, String password, WifiConnectDialog controller) {
        super(1);
        this.connectTask = connectTask;
        this.connectionListener = connectionListener;
        this.scanResult = scanResult;
        this.password = password;
        this.controller = controller;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to Boolean, so any other type fails here with a ClassCastException;
        // true leads to the success path.
        if (((Boolean) obj).booleanValue()) {
            SubscriptionHolder connectTask = this.connectTask;
            if (connectTask != null) {
                connectTask.disposeSubscription();
            }
            // The password is persisted only after a successful connection, so a wrong password
            // never overwrites one saved earlier for the same SSID.
            this.connectionListener.success();
            // Stores the password under the network's SSID
            MMKV.mmkvWithID("wifi").encode(this.scanResult.SSID, this.password);
        } else if (!this.controller.connectCancelled) {
            SubscriptionHolder connectTask = this.connectTask;
            if (connectTask != null) {
                connectTask.disposeSubscription();
            }
            this.connectionListener.onConnectError(ConnectError.COULD_NOT_CONNECT);
        }
        return Unit.INSTANCE;
    }
}
