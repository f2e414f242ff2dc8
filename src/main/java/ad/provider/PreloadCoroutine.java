/*
 * Suspending block that preloads one ad. It wraps the caller's Boolean callback in a
 * PreloadCallback and asks MadStrategyProvider to load the code id with that listener and false as
 * the fifth argument, then finishes with Unit. The outcome reaches the caller only through the
 * callback, never through the return value. The label field is 0 before the load and 1 while
 * resuming after it.
 */
package ad.provider;

import com.solroto.adsdk.model.AdSize;
import com.solroto.adsdk.model.AdType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.util.StringDecoder;

@DebugMetadata(c = "com.solroto.adsdk.provider.MadStrategyProvider$goPreload$2", f = "MadStrategyProvider.kt", l = {41}, m = "invokeSuspend")
public final class PreloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<Boolean, Unit> callback;

    public final String codeId;

    public final AdSize size;

    public final AdType type;
    public int label;

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        PreloadCoroutine preloadCoroutine = new PreloadCoroutine(codeId, size, type, callback, continuation);
        // Each invoke starts a fresh instance at label 0; the first argument, the scope, is not
        // kept.
        return preloadCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    public PreloadCoroutine(String str, AdSize adSize, AdType adType, Function1<? super Boolean, Unit> function1,
            Continuation<? super PreloadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.codeId = str;
        this.size = adSize;
        this.type = adType;
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        PreloadCoroutine preloadCoroutine = new PreloadCoroutine(codeId, size, type, callback, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) preloadCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object param) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        int state = this.label;
        if (state == 0) {
            ResultKt.throwOnFailure(param);

            MadStrategyProvider madStrategyProvider = MadStrategyProvider.INSTANCE;
            String str = codeId;
            AdSize adSize = size;
            AdType adType = type;
            // The wrapper is created inside the block, so each run gets its own listener bound to
            // this code id and callback.
            PreloadCallback preloadCallback = new PreloadCallback(str, callback);
            // The label is set before the call, so a resume after suspension takes the else branch
            // instead of loading again.
            this.label = 1;

            // When the loader suspends, its marker is returned to the caller and this block
            // resumes later; any other result finishes the block immediately.
            if (madStrategyProvider.loadAdSuspend(str, adSize, adType, preloadCallback, false, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            // Only 0 and 1 are valid states; any other value throws.
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            // After resuming, only a failure is acted on, by rethrowing it; success falls through
            // to return Unit.
            ResultKt.throwOnFailure(param);
        }
        return Unit.INSTANCE;
    }
}
