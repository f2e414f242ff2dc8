/*
 * Observer for the deletion stream of the file-cleaning screen: it ignores each emitted item and,
 * when the stream ends, closes the loading dialog of the WechatCleanFileActivity held by the
 * presenter.
 */
package app.clean.task;

import com.solroto.clean.tool.wechat.activity.WechatCleanFileActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import app.config4.ActivityHolder;

public class DeleteFileObserver implements Observer {
    public final WechatCleanFilePresenter presenter;

    public DeleteFileObserver(WechatCleanFilePresenter wechatCleanFilePresenter) {
        this.presenter = wechatCleanFilePresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        String obj1 = (String) o;
    }

    @Override
    public void onError(Throwable e) {
        ((WechatCleanFileActivity) (ActivityHolder) this.presenter.holder).cancelLoadingDialog();
    }

    /**
     * On success the dialog is closed before deleteSuccess is called; onError only closes the
     * dialog, so no success is reported there.
     */
    @Override
    public void onComplete() {

        ((WechatCleanFileActivity) (ActivityHolder) this.presenter.holder).cancelLoadingDialog();

        ((WechatCleanFileActivity) (ActivityHolder) this.presenter.holder).deleteSuccess();
    }
}
