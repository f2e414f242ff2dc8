/*
 * Observer for the result of VideoLoadTask. When the single item arrives it passes the owner's
 * videoList to the holder activity's updateData, and on completion it closes the loading dialog.
 * Subscription and errors do nothing.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.activity.CleanVideoManageActivity;

import app.config4.ActivityHolder;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class VideoManageObserver implements Observer {
    public final VideoPresenter owner;

    public VideoManageObserver(VideoPresenter model) {
        this.owner = model;
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object obj) {
        // Only the arrival of the item matters; the string itself is cast and discarded.
        String str = (String) obj;
        ((CleanVideoManageActivity) ((ActivityHolder) this.owner.holder))
                .updateData(this.owner.videoList);
    }

    @Override
    public void onComplete() {
        ((CleanVideoManageActivity) (ActivityHolder) owner.holder).cancelLoadingDialog();
    }
}
