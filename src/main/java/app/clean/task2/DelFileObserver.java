package app.clean.task2;

import com.solroto.clean.ui.main.fragment.WXImgChatFragment;

import java.util.List;

import disposables.Disposable;
import reactive.ResultObserver;

public class DelFileObserver implements ResultObserver<String> {
    public final FileScanPresenter presenter;
    public final List delFiles;

    public DelFileObserver(FileScanPresenter presenter, List delFiles) {
        this.presenter = presenter;
        this.delFiles = delFiles;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String o) {
        ((WXImgChatFragment) this.presenter.holder).updateDelFileView(this.delFiles);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
