/*
 * Suspending block that asks MadStrategyProvider to load an ad for one code id, size, type and
 * listener, with true as the fifth argument, and then finishes with Unit. The label field is the
 * resume point: 0 means not started, and 1 means the load call has been made and the block is
 * resuming after it. The load's own result value is never returned to the caller.
 */
package ad.provider;

import com.solroto.adsdk.model.AdSize;
import com.solroto.adsdk.model.AdType;

import ad.event.AdActionListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.util.StringDecoder;

@DebugMetadata(c = "com.solroto.adsdk.provider.MadStrategyProvider$go$1", f = "MadStrategyProvider.kt", l = {35}, m = "invokeSuspend")
public final class LoadAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String codeId;
    public final AdActionListener listener;
    public final AdSize size;
    public final AdType type;
    public int label;

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // Each invoke builds a fresh instance around the given continuation, so each call starts
        // at label 0; the first argument is ignored.
        LoadAdCoroutine loadAdCoroutine = new LoadAdCoroutine(codeId, size, type, listener, continuation);
        return loadAdCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    public LoadAdCoroutine(String codeId, AdSize adSize, AdType adType, AdActionListener adActionListener,
            Continuation<? super LoadAdCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.codeId = codeId;
        this.size = adSize;
        this.type = adType;
        this.listener = adActionListener;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LoadAdCoroutine loadAdCoroutine = new LoadAdCoroutine(codeId, size, type, listener, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) loadAdCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        // Only labels 0 and 1 are valid; any other value means an invalid resume and throws.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            // When resuming after the load, a failure is rethrown; otherwise control falls through
            // to return Unit.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            MadStrategyProvider madStrategyProvider = MadStrategyProvider.INSTANCE;
            String str = codeId;
            AdSize adSize = size;
            AdType adType = type;
            AdActionListener adActionListener = listener;
            // The label is set to 1 before the call. If the call suspends, the later resume takes
            // the branch above instead of starting a second load.
            this.label = 1;
            // When the loader returns the suspension marker, the marker is passed straight up to
            // the caller; any other result ends the block at once.
            if (madStrategyProvider.loadAdSuspend(str, adSize, adType, adActionListener, true, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
