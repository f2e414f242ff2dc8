/*
 * Observer that, when an item arrives, passes its list of files to the holder activity's
 * updateDelFileView. Subscription, completion and errors do nothing.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.activity.CleanMusicManageActivity;

import java.util.List;

import app.config4.ActivityHolder;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class MusicDeleteObserver implements Observer {
    public final MusicManageTask owner;
    public final List files;

    public MusicDeleteObserver(MusicManageTask model, List files) {
        this.owner = model;
        this.files = files;
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(Object obj) {
        // The emitted value is only cast; its content is not used, and a value that is not a
        // String would throw ClassCastException here.
        String str = (String) obj;
        ((CleanMusicManageActivity) ((ActivityHolder) this.owner.holder)).updateDelFileView(this.files);
    }
}
