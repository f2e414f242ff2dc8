/*
 * On each emitted item, tells the presenter's WXImgSaveListFragment to refresh its view for the
 * deleted files; subscription, errors and completion are ignored.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.fragment.WXImgSaveListFragment;

import java.util.List;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

public class ImageSaveObserver implements Observer {

    public final ImgSaveListPresenter presenter;
    public final List files;

    public ImageSaveObserver(ImgSaveListPresenter presenter, List files) {
        this.presenter = presenter;
        this.files = files;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    /**
     * activityHolder must hold a WXImgSaveListFragment, or this cast throws ClassCastException; a
     * single emission from DeleteFilesTask triggers one refresh.
     */
    @Override
    public void onNext(Object obj) {
        ((WXImgSaveListFragment) presenter.activityHolder).updateDelFileView(files);
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onComplete() {
    }
}
