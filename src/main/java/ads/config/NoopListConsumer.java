/*
 * Provides a shared Kotlin Function1 that checks its argument is a non-null List and then returns
 * Unit, doing nothing else.
 */
package ads.config;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NoopListConsumer extends Lambda implements Function1 {
    public static final NoopListConsumer instance = new NoopListConsumer();

    public NoopListConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object list) {
        // A null argument throws here, and a non-List argument fails at the cast before the check.
        Intrinsics.checkNotNullParameter((List) list, "it");
        return Unit.INSTANCE;
    }
}
