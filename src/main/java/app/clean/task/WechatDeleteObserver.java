/*
 * Waits for a delete task to complete, then closes the holder's loading dialog and passes the
 * stored list to deleteSuccess. Items and errors are ignored, so an error leaves the dialog open.
 */
package app.clean.task;

import app.config4.ActivityHolder;

import com.solroto.clean.tool.wechat.activity.WechatCleanAudActivity;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WechatDeleteObserver implements Observer {
    public final CleanPresenter activity;
    public final List data;

    /**
     * The list is read only at completion, so removals made to it before then are reflected in
     * what deleteSuccess receives.
     */
    public WechatDeleteObserver(CleanPresenter activity, List data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onComplete() {
        ((WechatCleanAudActivity) (ActivityHolder) activity.holder).cancelLoadingDialog();
        ((WechatCleanAudActivity) (ActivityHolder) activity.holder).deleteSuccess(data);
    }

    @Override
    public void onNext(Object o) {

    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }
}
