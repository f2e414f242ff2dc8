/*
 * A stateless Kotlin no-argument function singleton whose invoke does nothing and returns Unit; it
 * serves as a default callback.
 */
package ad.adapter;

public final class DefaultFilterSource extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DefaultFilterSource INSTANCE = new DefaultFilterSource();

    public DefaultFilterSource() {
        super(0);
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
