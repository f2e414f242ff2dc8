/*
 * Observer paired with FileCopyTask2. On subscribe it stores the disposable on the DocumentManager
 * so the copy task can dispose it after a failure. Each progress percentage goes to the holder
 * fragment's copySuccess, and completion closes the loading dialog. Errors are ignored.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.fragment.WXVideoCameraFragment;

import app.config4.ActivityHolder;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class VideoCopyObserver implements Observer {
    public final DocumentManager owner;

    public VideoCopyObserver(DocumentManager model) {
        this.owner = model;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.owner.disposable = (Disposable) disposable;
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onNext(Object obj) {
        ((WXVideoCameraFragment) ((ActivityHolder)
                this.owner.holder)).copySuccess((Integer) obj);
    }

    @Override
    public void onComplete() {
        ((WXVideoCameraFragment) ((ActivityHolder)
                this.owner.holder)).cancelLoadingDialog();
    }
}
