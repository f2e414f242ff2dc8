/*
 * Shared single-argument Kotlin function object that only returns Unit. Because the argument is
 * cast to Boolean, a non-Boolean value throws ClassCastException and null throws
 * NullPointerException.
 */
package app.prilemex;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SingletonInvoker extends Lambda implements Function1 {
    public static final SingletonInvoker INSTANCE = new SingletonInvoker();

    public SingletonInvoker() {
        super(1);
    }

    // The boolean argument is unboxed and otherwise ignored.
    @Override
    public Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }
}
