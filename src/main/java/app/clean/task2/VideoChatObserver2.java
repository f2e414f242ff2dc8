/*
 * On each emitted item, tells the FileScanner3 presenter's WXVideoChatFragment to refresh its view
 * for the deleted files; subscription, errors and completion are ignored.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.fragment.WXVideoChatFragment;

import java.util.List;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

public class VideoChatObserver2 implements Observer {

    public final FileScanner3 presenter;
    public final List files;

    public VideoChatObserver2(FileScanner3 presenter, List files) {
        this.presenter = presenter;
        this.files = files;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    /**
     * activityHolder must hold a WXVideoChatFragment, or this cast throws ClassCastException; each
     * emitted item triggers one refresh.
     */
    @Override
    public void onNext(Object obj) {
        ((WXVideoChatFragment) presenter.activityHolder).updateDelFileView(files);
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onComplete() {
    }
}
