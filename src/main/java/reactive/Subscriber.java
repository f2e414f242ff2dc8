/*
 * Declares the callbacks a subscriber receives: its subscription, each item, then completion or an
 * error.
 */
package reactive;

public interface Subscriber<T> {
    void onSubscribe(Subscription subscription);
    void onNext(T item);
    void onComplete();
    void onError(Throwable t);
}
