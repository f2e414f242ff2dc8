/*
 * Observer that, on each onNext, recomputes the presenter's group sizes and then gives the groups
 * to the WXImgChatFragment; onComplete closes the fragment's loading dialog.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.fragment.WXImgChatFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class ImgChatLoadObserver implements Observer<String> {
    public final FileScanPresenter presenter;

    public ImgChatLoadObserver(FileScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        ((WXImgChatFragment) this.presenter.holder).cancelLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(String o) {
        FileScanPresenter fileScanPresenter = this.presenter;
        // Sizes are recomputed before the fragment sees the groups, so it shows current totals.
        fileScanPresenter.calcGroupSizes(fileScanPresenter.groups);
        ((WXImgChatFragment) this.presenter.holder).updateImgChat(this.presenter.groups);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }
}
