/*
 * Raw Observer whose callbacks all do nothing, so subscribing with it runs the source's work while
 * dropping its values, errors and completion; the constructor argument is not kept.
 */
package app.cache;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

/**
 * 忽略所有事件的观察者
 */
public class NoOpSubscriber implements Observer {

    public NoOpSubscriber(ActivityCallback callback) {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object value) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
