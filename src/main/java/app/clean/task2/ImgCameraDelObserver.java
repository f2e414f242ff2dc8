/*
 * Observes a delete task. When the completion signal arrives, it gives the view the same list of
 * files that was passed for deletion. Subscription, errors and completion are ignored.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.fragment.WXImgCameraFragment;

import java.util.List;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

public class ImgCameraDelObserver implements Observer {

    public final FileScanner imgCameraPresenter;

    public final List files;

    public ImgCameraDelObserver(FileScanner imgCameraPresenter, List files) {
        this.imgCameraPresenter = imgCameraPresenter;
        this.files = files;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object t) {
        String o = (String) t;
        ((WXImgCameraFragment) imgCameraPresenter.view).updateDelFileView(this.files);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
