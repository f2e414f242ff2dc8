package app.clean.task;

import reactive.FileSizeEmitter;

import observable.ObservableTask;

import app.cache.FileScanner;

public class WechatSizeTask implements FileScanner.ScanListener {
    public final FileSizeEmitter emitter;
    public final WechatCleanHomePresenter presenter;

    public WechatSizeTask(WechatCleanHomePresenter wechatCleanHomePresenter, FileSizeEmitter fileSizeEmitter) {
        this.presenter = wechatCleanHomePresenter;
        this.emitter = fileSizeEmitter;
    }

    @Override
    public void Scan1Finish() {
        // The totals are read but not used.
        FileScanner.picInfo.getTotalSize();
        FileScanner.docInfo.getTotalSize();
        FileScanner.emojiInfo.getTotalSize();
        FileScanner.videoInfo.getTotalSize();
    }

    @Override
    public void Scan2Finish() {
        ((ObservableTask.Emitter<Long>)this.emitter).onNext(10L);
        ((ObservableTask.Emitter<Long>)this.emitter).onComplete();
    }
}
