/*
 * Takes an RxAppCompatActivity and sets up ProviderBase with the fixed value 1.
 */
package app.lifecycle2;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.lifecycle.ProviderBase;

public class ActivityLifecycleProvider extends ProviderBase {
    public ActivityLifecycleProvider(RxAppCompatActivity activity) {
        super(1);
    }

}
