/*
 * Presenter that holds only its lifecycle setup; Callback2 is an empty type that the click
 * listeners cast to concrete callbacks.
 */
package app.clean.task2;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import base.LifecycleBase;

public class CleanPresenter extends LifecycleBase {

    public CleanPresenter(RxAppCompatActivity activity) {
        super(2);
    }

    public interface Callback2 {
    }
}
