package ad.provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result callback for MadStrategyProvider.requestAd when the caller needs no answer (a repeat request after a reward video closes).
 */
public final class RequestCallbacks implements Function1<Boolean, Unit> {

    public static final RequestCallbacks DEFAULT = new RequestCallbacks();

    @Override
    public Unit invoke(Boolean loaded) {
        return Unit.INSTANCE;
    }
}
