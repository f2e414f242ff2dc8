/*
 * Presenter with no behaviour of its own; ActionCallback names the four outcomes a dialog can
 * report, and the click listeners call two of them.
 */
package app.clean.task2;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import base.LifecycleBase;

public class ActionPresenter extends LifecycleBase {

    public ActionPresenter(RxAppCompatActivity activity) {
        super(2);
    }

    public interface ActionCallback {
        void onFirstAction();

        void onSecondAction();

        void onDismiss();

        void onConfirm();
    }
}
