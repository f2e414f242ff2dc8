/*
 * Presenter for the file-cleaning screen that only passes 2 to LifecycleBase and does not keep the
 * activity it receives.
 */
package app.clean.task;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import base.LifecycleBase;

public class WechatCleanFilePresenter extends LifecycleBase {

    public WechatCleanFilePresenter(RxAppCompatActivity rxAppCompatActivity) {
        super(2);
    }


}
