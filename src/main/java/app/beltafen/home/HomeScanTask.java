/*
 * A LifecycleBase subclass that adds nothing and hands 2 to the parent constructor.
 */
package app.beltafen.home;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import base.LifecycleBase;

public class HomeScanTask extends LifecycleBase {

    public HomeScanTask(RxAppCompatActivity rxAppCompatActivity) {
        super(2);
    }
}
