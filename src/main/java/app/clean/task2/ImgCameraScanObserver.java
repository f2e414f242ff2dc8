/*
 * Receives the scan's completion signal, totals each title group's size and passes the groups to
 * the view. On completion it dismisses the loading dialog.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.fragment.WXImgCameraFragment;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

public class ImgCameraScanObserver implements Observer {

    public final FileScanner scanner;

    public ImgCameraScanObserver(FileScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object t) {
        String o = (String) t;
        // Sizes are summed only after the scan has emitted, so the totals cover every file the
        // scan added.
        scanner.updateTitleSizes(scanner.titles);
        ((WXImgCameraFragment) scanner.view).updateImgCamera(scanner.titles);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        ((WXImgCameraFragment) scanner.view).cancelLoadingDialog();
    }

}
