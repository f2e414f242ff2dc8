package app.lifecycle.task;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import ad.bidding.o000oOoO_2;

import app.util.StringDecoder;

import app.lifecycle.LifecycleBase;

public final class LifecycleTaskOne extends LifecycleBase {

    public LifecycleTaskOne(RxAppCompatActivity activity) {
        super(2);
        o000oOoO_2.OooO(activity, StringDecoder.decode("XHFTRlhHWURL"));
    }
}
