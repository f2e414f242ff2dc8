package app.clean.task;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import app.lifecycle.LifecycleBase;

public class CleanPresenter extends LifecycleBase {
    public CleanPresenter(RxAppCompatActivity activity) {
        super(2);
    }
}
