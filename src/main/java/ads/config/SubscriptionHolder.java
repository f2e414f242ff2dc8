/*
 * Keeps one RxJava Disposable that can be disposed at most once through disposeSubscription.
 */
package ads.config;

import io.reactivex.disposables.Disposable;

public class SubscriptionHolder {
    public Disposable subscription;

    public void disposeSubscription() {
        Disposable disposable = this.subscription;
        // A null or already-disposed subscription is skipped. Because the field is not cleared,
        // later calls become no-ops.
        if (disposable != null && !disposable.isDisposed()) {
            this.subscription.dispose();
        }

    }

    public interface Callback2 {
    }
}
