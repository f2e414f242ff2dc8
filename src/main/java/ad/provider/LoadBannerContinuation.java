/*
 * Holds the suspended state of MadStrategyProvider.loadBanner across a suspension. The saved
 * fields carry values between the two entries, and resultLabel carries the resume position.
 */
package ad.provider;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.solroto.adsdk.provider.MadStrategyProvider", f = "MadStrategyProvider.kt", l = {320}, m = "loadBanner")
public final class LoadBannerContinuation extends ContinuationImpl {
    public final MadStrategyProvider madStrategyProvider;
    public Object savedObject;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public int resultLabel;

    public LoadBannerContinuation(MadStrategyProvider madStrategyProvider, Continuation<? super LoadBannerContinuation> continuation) {
        super((Continuation) continuation);
        this.madStrategyProvider = madStrategyProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedObject = obj;
        // The resumed value is stored first and the top bit of resultLabel is set. Then loadBanner
        // is called again with this same continuation and null arguments, so everything needed to
        // continue must be held by this object.
        this.resultLabel |= Integer.MIN_VALUE;
        return MadStrategyProvider.loadBanner(madStrategyProvider, null, null, null, null, this);
    }
}
