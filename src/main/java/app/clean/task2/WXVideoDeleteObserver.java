/*
 * After a delete source emits, tells the WXVideoCameraFragment to update its view with the paths
 * list given at construction; completion and errors do nothing.
 */
package app.clean.task2;

import video.VideoCameraPresenter;
import com.solroto.clean.ui.main.fragment.WXVideoCameraFragment;

import java.util.List;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

public class WXVideoDeleteObserver implements Observer {
    public final VideoCameraPresenter presenter;
    public final List paths;

    public WXVideoDeleteObserver(VideoCameraPresenter presenter, List paths) {
        this.presenter = presenter;
        // The list is held by reference. If the same list is pruned in place by a delete task
        // before it emits, the fragment receives the pruned list.
        this.paths = paths;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        ((WXVideoCameraFragment) presenter.view).updateDelFileView(paths);
    }

    @Override
    public void onError(Throwable e) {

    }
}
