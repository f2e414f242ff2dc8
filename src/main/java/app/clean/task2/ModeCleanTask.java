package app.clean.task2;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import presenter.LifecycleBase;

public class ModeCleanTask extends LifecycleBase {

    public ModeCleanTask(RxAppCompatActivity activity, int toolbarBg) {
        super(2);
    }
}
