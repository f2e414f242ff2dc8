/*
 * Holds the suspension state of MadStrategyProvider.loadSplash: five saved argument slots, a label
 * and the last resume value, and invokeSuspend re-enters loadSplashAd with this object.
 */
package ad.provider;

import kotlin.coroutines.Continuation;

// Continuation state for MadStrategyProvider.loadSplash.
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.solroto.adsdk.provider.MadStrategyProvider", f = "MadStrategyProvider.kt", l = 398, m = "loadSplash")
public final class LoadSplashContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public Object savedArg1;
    public Object savedArg2;
    public Object savedArg3;
    public Object savedArg4;
    public Object savedArg5;
    public final MadStrategyProvider provider;

    public LoadSplashContinuation(MadStrategyProvider paramMadStrategyProvider, Continuation<? super LoadSplashContinuation> paramContinuation) {
        super((Continuation) paramContinuation);
        this.provider = paramMadStrategyProvider;
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        this.result = paramObject;
        // Setting the top bit of label follows Kotlin's continuation convention of marking a call
        // as a resume; loadSplashAd gets null for its four other arguments.
        this.label |= -2147483648;
        return MadStrategyProvider.loadSplashAd(this.provider, null, null, null, null, this);
    }
}
