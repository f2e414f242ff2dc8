/*
 * Lifecycle-bound task whose constructor passes 2 to LifecycleBase and keeps neither argument.
 */
package app.clean.task2;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import base.LifecycleBase;

public class ModeCleanTask extends LifecycleBase {

    public ModeCleanTask(RxAppCompatActivity activity, int toolbarBg) {
        super(2);
    }
}
