package app.cache;

import o0OoOoOO.OooO0O0_2;

import o0O000O.Oooo0_2;

/**
 * 忽略所有事件的观察者
 */
public class NoOpSubscriber implements Oooo0_2 {

    public NoOpSubscriber(ActivityCallback callback) {
    }

    @Override
    public void onSubscribe(OooO0O0_2 disposable) {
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
