/*
 * Singleton Kotlin one-argument lambda that renders an int as its decimal string, used as the
 * element transform when joining id lists.
 */
package text.list;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ToStringFunction extends Lambda implements Function1 {
    public static final ToStringFunction INSTANCE;

    public final String invoke(int it) {
        return String.valueOf(it);
    }

    public ToStringFunction() {
        super(1);
    }

    static {
        ToStringFunction instance = new ToStringFunction();
        INSTANCE = instance;
    }

    @Override
    public Object invoke(Object value) {
        return this.invoke(((Number)value).intValue());
    }
}
