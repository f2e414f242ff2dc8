/*
 * Presenter that only sets up LifecycleBase with the value 2 and holds no state.
 */
package app.clean.task;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import base.LifecycleBase;

public class DialogPresenter extends LifecycleBase {
    public DialogPresenter(RxAppCompatActivity activity) {
        super(2);
    }
}
