/*
 * Receives a scan's completion signal, sums the size of each of the presenter's groups and passes
 * the groups to the view. On completion it dismisses the loading dialog. Errors are ignored.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.fragment.WXVideoCameraFragment;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

public class VideoCameraScanObserver implements Observer {

    public final DocumentManager presenter;

    public VideoCameraScanObserver(DocumentManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object t) {
        String o = (String) t;


        presenter.sumGroupSizes(presenter.groups);
        ((WXVideoCameraFragment) presenter.view).updateImgCamera(presenter.groups);
    }


    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        ((WXVideoCameraFragment) presenter.view).cancelLoadingDialog();
    }
}
