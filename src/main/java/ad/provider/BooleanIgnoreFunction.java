/*
 * A single shared one-argument function that unboxes its Boolean argument and returns Unit,
 * discarding the value; a null argument throws NullPointerException.
 */
package ad.provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanIgnoreFunction extends Lambda implements Function1 {
    public static final BooleanIgnoreFunction INSTANCE = new BooleanIgnoreFunction();

    public BooleanIgnoreFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
