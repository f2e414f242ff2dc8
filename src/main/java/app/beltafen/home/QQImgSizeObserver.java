/*
 * Observer that, on each emitted string, reads the presenter's totalFileSize and passes it to the
 * home activity's image-size update both formatted by FileUtils.formatSize and as raw bytes; the
 * string itself is ignored.
 */
package app.beltafen.home;

import com.solroto.clean.tool.qq.activity.BeltaFenHomeActivity;

import app.config4.ActivityHolder;

import app.util2.FileUtils;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class QQImgSizeObserver implements Observer<String> {
    public final CleanHomePresenter presenter;
    public QQImgSizeObserver(CleanHomePresenter cleanHomePresenter) {
        this.presenter = cleanHomePresenter;
    }

    public void onSubscribe(Disposable disposable) {
    }

    public void onNext(String s) {
        // The size is read when the event arrives rather than carried by it, so scanFileSizes must
        // have finished before emission.
        CleanHomePresenter cleanHomePresenter = this.presenter;
        ((BeltaFenHomeActivity) ((ActivityHolder) cleanHomePresenter.view)).updateQQImgSize(FileUtils.formatSize(cleanHomePresenter.totalFileSize), cleanHomePresenter.totalFileSize);
    }

    /**
     * Error and completion both close the loading dialog, so it is dismissed however the stream
     * ends.
     */
    public void onError(Throwable th) {
        ((BeltaFenHomeActivity) ((ActivityHolder) this.presenter.view)).cancelLoadingDialog();
    }

    public void onComplete() {
        ((BeltaFenHomeActivity) ((ActivityHolder) this.presenter.view)).cancelLoadingDialog();
    }
}
