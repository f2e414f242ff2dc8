/*
 * Observer that forwards each emitted size to the home activity's deleteResult; errors and
 * completion are ignored.
 */
package app.clean.task;

import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import app.config4.ActivityHolder;

public class DeleteResultObserver implements Observer {
    public final WechatCleanHomePresenter presenter;

    public DeleteResultObserver(WechatCleanHomePresenter wechatCleanHomePresenter) {
        this.presenter = wechatCleanHomePresenter;
    }

    @Override
    public void onSubscribe(Disposable disposableRef) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object obj) {
        // The item must be a Long, and the presenter's holder a WechatCleanHomeActivity, or the
        // casts throw.
        Long size = (Long) obj;
        ((WechatCleanHomeActivity) (ActivityHolder) this.presenter.holder).deleteResult(size);
    }

    @Override
    public void onComplete() {
    }
}
