package app.clean.task2;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import presenter.LifecycleBase;

public class SimpleCleanTask extends LifecycleBase {

    public SimpleCleanTask(RxAppCompatActivity activity) {
        super(2);
    }
}
