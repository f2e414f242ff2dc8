/*
 * Lifecycle-bound task whose constructor only passes 2 to LifecycleBase; the activity is not
 * stored.
 */
package app.clean.task2;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import base.LifecycleBase;

public class SimpleCleanTask extends LifecycleBase {

    public SimpleCleanTask(RxAppCompatActivity activity) {
        super(2);
    }
}
