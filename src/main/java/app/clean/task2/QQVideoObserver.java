/*
 * Observer for a video scan on JunkFileScanner. Each item makes the scanner total its groups with
 * calculateGroupSizes and passes them to the QQVideoFragment. Completion closes the loading
 * dialog.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.fragment.QQVideoFragment;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

public class QQVideoObserver implements Observer {
    public final JunkFileScanner presenter;

    public QQVideoObserver(JunkFileScanner presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        ((QQVideoFragment) presenter.view).cancelLoadingDialog();
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // Totals are computed first, so the fragment draws each group with its size filled in.
        presenter.calculateGroupSizes(presenter.groups);
        ((QQVideoFragment) presenter.view).updateImgCamera(presenter.groups);
    }

    @Override
    public void onError(Throwable e) {

    }
}
