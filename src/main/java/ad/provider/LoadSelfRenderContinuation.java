/*
 * Holds the suspension state of MadStrategyProvider.loadSelfRender: four saved argument slots, a
 * label and the last resume value, and invokeSuspend re-enters loadSelfRenderAd with this object.
 */
package ad.provider;

import kotlin.coroutines.Continuation;

// Continuation state for MadStrategyProvider.loadSelfRender.
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.solroto.adsdk.provider.MadStrategyProvider", f = "MadStrategyProvider.kt", l = 163, m = "loadSelfRender")
public final class LoadSelfRenderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public Object savedArg1;
    public Object savedArg2;
    public Object savedArg3;
    public Object savedArg4;
    public final MadStrategyProvider provider;

    public LoadSelfRenderContinuation(MadStrategyProvider paramMadStrategyProvider, Continuation<? super LoadSelfRenderContinuation> paramContinuation) {
        super((Continuation) paramContinuation);
        this.provider = paramMadStrategyProvider;
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        this.result = paramObject;
        // Setting the top bit of label follows Kotlin's continuation convention of marking a call
        // as a resume; loadSelfRenderAd gets null for its four other arguments.
        this.label |= -2147483648;
        return MadStrategyProvider.loadSelfRenderAd(this.provider, null, null, null, null, this);
    }
}
