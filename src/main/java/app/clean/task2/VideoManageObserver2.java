/*
 * On each emitted item, tells the VideoPresenter's CleanVideoManageActivity to refresh its view
 * for the deleted files; subscription, errors and completion are ignored.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.activity.CleanVideoManageActivity;

import java.util.List;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

public class VideoManageObserver2 implements Observer {

    public final VideoPresenter presenter;
    public final List files;

    public VideoManageObserver2(VideoPresenter presenter, List files) {
        this.presenter = presenter;
        this.files = files;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    /**
     * activityHolder must hold a CleanVideoManageActivity, or this cast throws ClassCastException;
     * each emitted item triggers one refresh.
     */
    @Override
    public void onNext(Object obj) {
        ((CleanVideoManageActivity) presenter.activityHolder).updateDelFileView(files);
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onComplete() {
    }
}
