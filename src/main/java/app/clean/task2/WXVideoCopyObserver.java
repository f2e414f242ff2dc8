/*
 * Receives FileCopyTask's percentages and passes each one to the fragment's copySuccess. It stores
 * its Disposable on the model so the copy task can stop delivery after a failure. Completion and
 * error both close the loading dialog.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.fragment.WXVideoSaveListFragment;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

public class WXVideoCopyObserver implements Observer {
    public final FileManagerModel presenter;

    public WXVideoCopyObserver(FileManagerModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        ((WXVideoSaveListFragment) presenter.view).cancelLoadingDialog();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // This must run before the copy loop starts so a failure has a Disposable to dispose.
        presenter.disposable = d;
    }

    @Override
    public void onNext(Object o) {
        ((WXVideoSaveListFragment) presenter.view).copySuccess((Integer) o);
    }

    @Override
    public void onError(Throwable e) {
        ((WXVideoSaveListFragment) presenter.view).cancelLoadingDialog();
    }
}
