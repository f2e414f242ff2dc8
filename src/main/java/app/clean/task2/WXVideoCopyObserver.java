package app.clean.task2;

import com.solroto.clean.ui.main.fragment.WXVideoSaveListFragment;

import disposable.Disposable;

import rxcore.ResultObserver;

public class WXVideoCopyObserver implements ResultObserver {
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
        presenter.disposable = d;
    }

    @Override
    public void onNext(Object o) {
        ((WXVideoSaveListFragment) presenter.view).copySuccess((Integer) o);
    }

    @Override
    public void onError(Throwable e) {

    }
}
