/*
 * Lifecycle task whose constructor null-checks the activity, ignores it afterwards and hands the
 * fixed value 2 to LifecycleBase.
 */
package app.lifecycle.task;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringDecoder;

import base.LifecycleBase;

public final class LifecycleTaskTwo extends LifecycleBase {

    public LifecycleTaskTwo(RxAppCompatActivity activity) {
        super(2);
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode("XHFTRlhHWURL"));
    }
}
