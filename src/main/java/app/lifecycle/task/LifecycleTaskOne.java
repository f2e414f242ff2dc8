/*
 * Lifecycle task built on LifecycleBase with argument 2; a null activity throws, and the activity
 * is otherwise unused here.
 */
package app.lifecycle.task;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringDecoder;

import base.LifecycleBase;

public final class LifecycleTaskOne extends LifecycleBase {

    public LifecycleTaskOne(RxAppCompatActivity activity) {
        super(2);
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode("XHFTRlhHWURL"));
    }
}
