/*
 * Watches a periodic RxJava stream of Long ticks whose values are ignored, and on each tick checks
 * whether the device is now connected to the SSID of a scan result carried by the state object. On
 * a match it sets the dialog's connected flag, calls the listener's success and disposes the
 * holder taken from the state. onSubscribe runs before any tick and parks the stream's Disposable
 * in the shared timer holder. Errors and completion are ignored.
 */
package ads.config;

import android.net.wifi.ScanResult;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observer;

import app.wifi.dialog.ConnectCallback;
import app.wifi.dialog.ScanTaskCallback;
import app.wifi.dialog.WifiConnectDialog;

public class WifiScanObserver implements Observer<Long> {
    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // Saving the Disposable here lets the holder cancel the tick stream later.
        timer.subscription = d;
    }

    @Override
    public void onNext(@NonNull Long aLong) {
        // With no state attached, every tick is a no-op and the stream keeps running.
        if (state != null) {
            // On every tick, check whether the scanned network is now the connected one;
            // if so, report success and stop the timer.
            ScanTaskCallback callback = (ScanTaskCallback) state;
            ScanResult scanResult = (ScanResult) callback.scanResult;
            WifiConnectDialog owner = (WifiConnectDialog) callback.controller;
            ConnectCallback listener = (ConnectCallback) callback.callback;
            // The holder disposed on success comes from the state, not from the timer field.
            SubscriptionHolder rxTimer = (SubscriptionHolder) callback.connectTask;
            Intrinsics.checkNotNullParameter(scanResult, "$scanResult");
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Intrinsics.checkNotNullParameter(listener, "$listener");
            Intrinsics.checkNotNullParameter(rxTimer, "$rxTimer");
            String ssid = scanResult.SSID;
            Intrinsics.checkNotNullExpressionValue(ssid, "scanResult.SSID");
            if (WifiUtil.INSTANCE.isConnectedTo(ssid)) {
                owner.connected = true;
                listener.success();
                rxTimer.disposeSubscription();
            }
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }


    public final SubscriptionHolder timer;
    public final SubscriptionHolder.Callback2 state;

    public WifiScanObserver(SubscriptionHolder timer, SubscriptionHolder.Callback2 ifTrue) {
        this.timer = timer;
        this.state = ifTrue;
    }
}
