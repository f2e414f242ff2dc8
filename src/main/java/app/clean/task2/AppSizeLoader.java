/*
 * Presenter for the app manager list that sets up LifecycleBase with 2 and keeps the activity it
 * was given.
 */
package app.clean.task2;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import base.LifecycleBase;

// Presenter of the app manager list.
public class AppSizeLoader extends LifecycleBase {
    public final RxAppCompatActivity activity;

    public AppSizeLoader(RxAppCompatActivity activity) {
        super(2);
        this.activity = activity;
    }
}
