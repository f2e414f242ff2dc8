package app.clean.task;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import base.LifecycleBase;

// Presenter of the messaging-app voice file list.
public class WechatCleanAudPresenter extends LifecycleBase {
    public final RxAppCompatActivity activity;

    public WechatCleanAudPresenter(RxAppCompatActivity activity) {
        super(2);
        this.activity = activity;
    }
}
