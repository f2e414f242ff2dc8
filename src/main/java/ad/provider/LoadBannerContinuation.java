package ad.provider;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.solroto.adsdk.provider.MadStrategyProvider", f = "MadStrategyProvider.kt", l = {320}, m = "loadBanner")
public final class LoadBannerContinuation extends ContinuationImpl {
    public final MadStrategyProvider madStrategyProvider;
    public Object result;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public int label;

    public LoadBannerContinuation(MadStrategyProvider madStrategyProvider, Continuation<? super LoadBannerContinuation> continuation) {
        super((Continuation) continuation);
        this.madStrategyProvider = madStrategyProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MadStrategyProvider.loadBanner(madStrategyProvider, null, null, null, null, this);
    }
}
