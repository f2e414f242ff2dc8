/*
 * Observer for an image scan on FileScanner2. Each item makes the scanner total its groups with
 * sumGroupSizes and hands the groups to the QQImgFragment. Completion closes the fragment's
 * loading dialog.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.fragment.QQImgFragment;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

public class QQImgObserver implements Observer {
    public final FileScanner2 presenter;

    public QQImgObserver(FileScanner2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        ((QQImgFragment) presenter.view).cancelLoadingDialog();
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // Sizes are recomputed before the fragment is updated, so the groups it receives carry
        // current totals.
        presenter.sumGroupSizes(presenter.groups);
        ((QQImgFragment) presenter.view).updateImgCamera(presenter.groups);
    }

    @Override
    public void onError(Throwable e) {

    }
}
