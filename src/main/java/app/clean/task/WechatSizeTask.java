/*
 * Scan listener that turns the scanner's finish callbacks into an Rx stream for the home
 * presenter: the first callback only reads four static scan totals, and the second emits a fixed
 * 10 and completes.
 */
package app.clean.task;

import io.reactivex.ObservableEmitter;

import app.cache.ActivityCallback;

public class WechatSizeTask implements ActivityCallback.ScanListener {
    public final ObservableEmitter emitter;
    public final WechatCleanHomePresenter presenter;

    public WechatSizeTask(WechatCleanHomePresenter wechatCleanHomePresenter, ObservableEmitter fileSizeEmitter) {
        this.presenter = wechatCleanHomePresenter;
        this.emitter = fileSizeEmitter;
    }

    @Override
    public void Scan1Finish() {
        // The totals are read but not used.
        ActivityCallback.picInfo.getTotalSize();
        ActivityCallback.docInfo.getTotalSize();
        ActivityCallback.emojiInfo.getTotalSize();
        ActivityCallback.videoInfo.getTotalSize();
    }

    // Called by the scanner once the main kinds are scanned.
    public void emitTotalSize() {
        // Scan1Finish reads the four static infos, so if any is still null it throws here and
        // nothing is emitted.
        Scan1Finish();
        Scan2Finish();
    }

    /**
     * Emits 10 as a Long and completes; the emitter must accept Long, and once completed RxJava
     * ignores any later emissions.
     */
    @Override
    public void Scan2Finish() {
        ((ObservableEmitter<Long>)this.emitter).onNext(10L);
        ((ObservableEmitter<Long>)this.emitter).onComplete();
    }
}
