/*
 * Lifecycle-bound presenter whose inherited holder receives the delete results passed on by
 * WechatDeleteObserver.
 */
package app.clean.task;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import base.LifecycleBase;

public class CleanPresenter extends LifecycleBase {
    public CleanPresenter(RxAppCompatActivity activity) {
        super(2);
    }
}
