package app.prilemex;

import app.core.NoResult;

import app.functions.SingleArgFunction;

import app.internal.ArityFunction;

public final class SingletonInvoker extends ArityFunction implements SingleArgFunction {
    public static final SingletonInvoker INSTANCE = new SingletonInvoker();

    public SingletonInvoker() {
        super(1);
    }

    // The boolean argument is unboxed and otherwise ignored.
    @Override
    public Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return NoResult.INSTANCE;
    }
}
