/*
 * An RxJava Consumer that treats each value it receives as a Throwable and prints its stack trace,
 * so it can serve as a subscription error handler.
 */
package ads.listener;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class StackTraceLogger
    implements Consumer {

    public static final StackTraceLogger INSTANCE = new StackTraceLogger(0);

    public StackTraceLogger(int id) {}

    @Override
    public final void accept(Object obj) {
        // A value that is not a Throwable throws ClassCastException here, before any printing.
        Throwable e = (Throwable) obj;
        BaseApplication.Companion companion = BaseApplication.Companion;
        Intrinsics.checkNotNullParameter(e, "obj");
        e.printStackTrace();
    }
}
