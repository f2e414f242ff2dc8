/*
 * Observer for an image copy. It stores its disposable on the FileScanner owner so the owner can
 * dispose it, passes each integer progress value to the holder fragment and closes the loading
 * dialog on completion. Errors are ignored.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.fragment.WXImgCameraFragment;

import app.config4.ActivityHolder;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class ImageCopyObserver implements Observer {
    public final FileScanner owner;

    public ImageCopyObserver(FileScanner model) {
        this.owner = model;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.owner.disposable = disposable;
    }

    @Override
    public void onError(Throwable th) {
    }

    /**
     * Each value is cast to Integer and passed on unchanged.
     */
    @Override
    public void onNext(Object obj) {
        ((WXImgCameraFragment) ((ActivityHolder) this.owner.holder)).copySuccess((Integer) obj);
    }

    @Override
    public void onComplete() {
        ((WXImgCameraFragment) ((ActivityHolder) this.owner.holder)).cancelLoadingDialog();
    }
}
