package app.lifecycle.task;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import ad.bidding.o000oOoO_2;

import app.util.StringDecoder;

import app.lifecycle.LifecycleBase;

public final class LifecycleTaskThree extends LifecycleBase {

    public LifecycleTaskThree(RxAppCompatActivity activity) {
        super(2);
        o000oOoO_2.OooO(activity, StringDecoder.decode("XHFTRlhHWURL"));
    }
}
