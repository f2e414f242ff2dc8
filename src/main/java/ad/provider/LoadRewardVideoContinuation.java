/*
 * Holds a suspended loadRewardAd call on its owner MadStrategyProvider. On resumption,
 * invokeSuspend puts the value into result, sets label's sign bit and calls loadRewardAd again
 * with this object. The five saved fields are not touched inside this class.
 */
package ad.provider;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.solroto.adsdk.provider.MadStrategyProvider", f = "MadStrategyProvider.kt", l = {577}, m = "loadRewardVideo")
public final class LoadRewardVideoContinuation extends ContinuationImpl {
    public Object savedAdPositionId;
    public Object savedCodeIdModel;
    public Object savedInfo;
    public Object savedLayerModel;
    public Object savedOwnerRequest;
    public final MadStrategyProvider owner;
    public Object result;
    public int label;

    public LoadRewardVideoContinuation(MadStrategyProvider madStrategyProvider, Continuation<? super LoadRewardVideoContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = madStrategyProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, so a label of 1 reads 0x80000001 (-2147483647) afterwards.
        this.label |= Integer.MIN_VALUE;
        // The four arguments between owner and this continuation are passed as null.
        return MadStrategyProvider.loadRewardAd(this.owner, null, null, null, null, this);
    }
}
