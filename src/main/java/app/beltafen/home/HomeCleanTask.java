/*
 * A LifecycleBase subclass whose constructor only passes the value 2 to its parent.
 */
package app.beltafen.home;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import base.LifecycleBase;

public class HomeCleanTask extends LifecycleBase {

    public HomeCleanTask(RxAppCompatActivity rxAppCompatActivity) {
        super(2);
    }
}
