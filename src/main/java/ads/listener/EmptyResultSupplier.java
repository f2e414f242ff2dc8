/*
 * A stateless no-argument function that does nothing and returns Unit, so the shared INSTANCE can
 * be passed wherever a Kotlin Function0 callback is needed.
 */
package ads.listener;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EmptyResultSupplier
    extends Lambda
    implements Function0 {

    public static final EmptyResultSupplier INSTANCE = new EmptyResultSupplier();

    public EmptyResultSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
