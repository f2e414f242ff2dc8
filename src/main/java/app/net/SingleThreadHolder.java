package app.net;

import com.didiglobal.booster.instrument.ShadowExecutors;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SingleThreadHolder extends Lambda implements Function0 {

    public static final SingleThreadHolder INSTANCE = new SingleThreadHolder();

    @Override
    public final Object invoke() {
        // Supplies the executor behind the lazy singleThreadExecutor in TextExtKt.
        return ShadowExecutors.newOptimizedSingleThreadExecutor("\u200bcn.solroto.api.ExKt$SINGLE_THREAD_EXECUTOR$2");
    }

    public SingleThreadHolder() {
        super(0);
    }
}
