/*
 * Serves three unrelated callers through one class, storing each constructor's arguments in the
 * same four Object fields. What those fields hold depends on which constructor ran: subscribe
 * casts them to a CleanHomePresenter and three Strings, accept casts them to two LongRefs, an
 * ObjectRef and a VirusKillOverallActivity, and the Wi-Fi constructor stores a ScanResult,
 * controller, ConnectCallback and SubscriptionHolder for the instance PasswordConfirmClickListener
 * hands to a WifiScanObserver.
 */
package app.wifi.dialog;

import ads.config.SubscriptionHolder;

import android.net.wifi.ScanResult;

import app.beltafen.home.CleanHomePresenter;

import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Ref;

public final class ScanTaskCallback implements SubscriptionHolder.Callback2, ObservableOnSubscribe, Consumer {
    public final Object scanResult;
    public final Object controller;
    public final Object callback;
    public final Object connectTask;

    @Override
    public void subscribe(ObservableEmitter sizeEmitter) {
        // These casts succeed only for an instance built with the presenter-and-strings
        // constructor; any other instance throws ClassCastException here.
        CleanHomePresenter presenter = (CleanHomePresenter) this.scanResult;
        String str = (String) this.controller;
        String str1 = (String) this.callback;
        String str2 = (String) this.connectTask;
        // Each of the three strings is passed to scanFileSizes in turn before a single item is
        // emitted and the stream completes.
        presenter.scanFileSizes(str);
        presenter.scanFileSizes(str1);
        presenter.scanFileSizes(str2);
        ObservableEmitter emitter = (ObservableEmitter) sizeEmitter;
        emitter.onNext("");
        emitter.onComplete();
    }

    public ScanTaskCallback(ScanResult result, WifiConnectDialog controller, ConnectCallback callback, SubscriptionHolder connectTask) {
        this.scanResult = result;
        this.controller = controller;
        this.callback = callback;
        this.connectTask = connectTask;
    }

    public ScanTaskCallback(CleanHomePresenter presenter, String fileSize1, String fileSize2, String percentage) {
        this.scanResult = presenter;
        this.controller = fileSize1;
        this.callback = fileSize2;
        this.connectTask = percentage;
    }

    public ScanTaskCallback(Ref.LongRef firstHandler, Ref.LongRef secondHandler, Ref.ObjectRef taskRef,
            VirusKillOverallActivity activity) {
        this.scanResult = firstHandler;
        this.controller = secondHandler;
        this.callback = taskRef;
        this.connectTask = activity;
    }

    @Override
    public void accept(Object obj) {
        // The tick value is cast to Long and passed with the four stored fields to the static
        // onScanFileTick.
        VirusKillOverallActivity.onScanFileTick(
                (Ref.LongRef) this.scanResult,
                (Ref.LongRef) this.controller,
                (Ref.ObjectRef) this.callback,
                (VirusKillOverallActivity) this.connectTask,
                (Long) obj);
    }
}
