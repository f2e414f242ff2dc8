package app.wifi.dialog;

import ads.config.SubscriptionHolder;

import android.net.wifi.ScanResult;

import app.beltafen.home.CleanHomePresenter;

import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;

import reactive.FileDeleteWork;
import reactive.FileSizeEmitter;

import reactive.functions.ResultConsumer;

import reactive.observable.ObservableTask;

import functional.FinishActionHandler;
import functional.TimedCheckTask;

public final class ScanTaskCallback implements SubscriptionHolder.Callback2, FileDeleteWork, ResultConsumer {
    public final Object scanResult;
    public final Object controller;
    public final Object callback;
    public final Object connectTask;

    @Override
    public void subscribe(FileSizeEmitter sizeEmitter) {
        CleanHomePresenter presenter = (CleanHomePresenter) this.scanResult;
        String str = (String) this.controller;
        String str1 = (String) this.callback;
        String str2 = (String) this.connectTask;
        presenter.scanFileSizes(str);
        presenter.scanFileSizes(str1);
        presenter.scanFileSizes(str2);
        ObservableTask.Emitter emitter = (ObservableTask.Emitter) sizeEmitter;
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

    public ScanTaskCallback(FinishActionHandler firstHandler, FinishActionHandler secondHandler, TimedCheckTask taskRef,
            VirusKillOverallActivity activity) {
        this.scanResult = firstHandler;
        this.controller = secondHandler;
        this.callback = taskRef;
        this.connectTask = activity;
    }

    @Override
    public void accept(Object obj) {
        VirusKillOverallActivity.onScanFileTick(
                (FinishActionHandler) this.scanResult,
                (FinishActionHandler) this.controller,
                (TimedCheckTask) this.callback,
                (VirusKillOverallActivity) this.connectTask,
                (Long) obj);
    }
}
