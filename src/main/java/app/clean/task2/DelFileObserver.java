/*
 * Observer that, on each onNext, hands the list given at construction to the WXImgChatFragment
 * reached through the presenter's holder; completion and errors are ignored.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.fragment.WXImgChatFragment;

import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class DelFileObserver implements Observer<String> {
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
