/*
 * Forwards copy progress percentages to the view and dismisses the loading dialog when the copy
 * completes.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.fragment.WXVideoChatFragment;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class VideoChatCopyObserver implements Observer {

    public final FileScanner3 presenter;

    public VideoChatCopyObserver(FileScanner3 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Storing the subscription on the presenter lets the copier dispose of it when a file
        // fails to copy.
        presenter.disposable = d;
    }

    @Override
    public void onNext(Object t) {
        Integer progress = (Integer) t;
        ((WXVideoChatFragment) presenter.view).copySuccess(progress);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        ((WXVideoChatFragment) presenter.view).cancelLoadingDialog();
    }
}
