/*
 * Holds a suspended loadNativeExpressAd call on its owner MadStrategyProvider. invokeSuspend
 * stores the resume value in result, sets label's sign bit and calls loadNativeExpressAd again
 * with this object. The four saved fields are not used inside this class.
 */
package ad.provider;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.solroto.adsdk.provider.MadStrategyProvider", f = "MadStrategyProvider.kt", l = {242}, m = "loadNativeTemplate")
public final class LoadNativeTemplateContinuation extends ContinuationImpl {
    public Object savedAdPositionId;
    public Object savedCodeIdModel;
    public Object savedInfo;
    public Object savedLayerModel;
    public Object result;
    public final MadStrategyProvider owner;
    public int label;

    public LoadNativeTemplateContinuation(MadStrategyProvider madStrategyProvider, Continuation<? super LoadNativeTemplateContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = madStrategyProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // For example, a label of 1 becomes 0x80000001 (-2147483647), and the low bits stay as
        // they were.
        this.label |= Integer.MIN_VALUE;
        // Apart from owner and this continuation, all five arguments are null.
        return MadStrategyProvider.loadNativeExpressAd(this.owner, null, null, null, null, null, this);
    }
}
