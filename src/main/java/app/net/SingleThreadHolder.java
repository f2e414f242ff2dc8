package app.net;

import threadpool.ExecutorFactory;

import functions.NoArgFunction;

import lambdas.BaseLambda;

public final class SingleThreadHolder extends BaseLambda implements NoArgFunction {

    public static final SingleThreadHolder INSTANCE = new SingleThreadHolder();

    @Override
    public final Object invoke() {
        // Supplies the executor behind the lazy singleThreadExecutor in TextExtKt.
        return ExecutorFactory.newNamedExecutor("\u200bcn.solroto.api.ExKt$SINGLE_THREAD_EXECUTOR$2");
    }

    public SingleThreadHolder() {
        super(0);
    }
}
