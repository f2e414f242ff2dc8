/*
 * Runs one native self-render ad load as a suspendable coroutine that finishes with the ad's first
 * rendered View, or with null. invokeSuspend is a two-state machine keyed by label. On entry it
 * registers an ADListener on the ad, calls loadData(1) and suspends on a CancellableContinuation
 * until the listener resumes it. The listener ends the load on event types 1 and 2. It stays
 * attached afterwards, forwarding types 3, 4 and 7 to the AdActionListener and clearing AdInfo's
 * valid flag. create and invoke let a coroutine builder start the block with a fresh instance per
 * run.
 */
package ad.provider;

import kotlin.jvm.internal.Intrinsics;
import ad.event.AdActionListener;
import ads.core.CoroutineUtils;
import app.ads.util.AdUtils;
import app.config2.LogUtils;
import app.util.StringDecoder;

import android.view.View;

import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.mediation.interfaces.BaseNativeUnifiedAd;
import com.solroto.adsdk.model.AdCodeIdModel;
import com.solroto.adsdk.model.AdInfo;
import com.solroto.adsdk.model.AdLayerModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.solroto.adsdk.provider.MadStrategyProvider$loadSelfRender$view$1", f = "MadStrategyProvider.kt", l = 659, m = "invokeSuspend")
public final class NativeViewLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured inputs, fixed at construction and copied into every new instance by create.
     */
    public final AdInfo $info;
    public final AdLayerModel $layer;
    public final AdCodeIdModel $codeId;
    public final AdActionListener $callback;
    /**
     * Machine state: 0 before the load starts and 1 after suspending; any other value makes
     * invokeSuspend throw.
     */
    public int label;
    /**
     * Copies of the captured inputs, stored before suspending and cast back when state 1 runs.
     */
    public Object savedAd;
    public Object savedInfo;
    public Object savedLayer;
    public Object savedCodeId;
    public Object savedCallback;
    public final BaseNativeUnifiedAd $ad;

    /**
     * The continuation goes to SuspendLambda with arity 2, matching the scope and completion
     * arguments that invoke receives.
     */
    public NativeViewLoadCoroutine(final BaseNativeUnifiedAd $ad, final AdInfo $info, final AdLayerModel $layer, final AdCodeIdModel $codeId, final AdActionListener $callback, final Continuation<? super NativeViewLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$ad = $ad;
        this.$info = $info;
        this.$layer = $layer;
        this.$codeId = $codeId;
        this.$callback = $callback;
    }


    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets its own instance with label 0, so the state of one run never carries
        // into another.
        final NativeViewLoadCoroutine loadSelfRenderCoroutine = new NativeViewLoadCoroutine($ad, $info, $layer, $codeId, $callback, (Continuation<? super NativeViewLoadCoroutine>) completion);
        return (Continuation<Unit>) (Continuation) loadSelfRenderCoroutine;
    }

    @Override
    public Object invoke(Object instance, Object instance2) {
        // The scope is used only as the value passed to create; the new instance runs its first
        // step with Unit as the resumed value.
        final NativeViewLoadCoroutine loadSelfRenderCoroutine = (NativeViewLoadCoroutine)(Continuation)this.create((CoroutineScope)instance, (Continuation<?>)instance2);
        return loadSelfRenderCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object invokeSuspend;
        String decode;
        switch (label) {
            default: {
                decode = StringDecoder.decode("");
                throw new IllegalStateException(decode);
            }
            case 0: {
                CoroutineUtils.throwOnFailure(result);
                final BaseNativeUnifiedAd ad = $ad;
                final AdInfo info = $info;
                final AdLayerModel layer = $layer;
                final AdCodeIdModel codeId = $codeId;
                final AdActionListener callback = $callback;
                savedAd = ad;
                savedInfo = info;
                savedLayer = layer;
                savedCodeId = codeId;
                savedCallback = callback;
                label = 1;
                // Resume mode 1 makes the continuation cancellable, and initCancellability ties it
                // to the caller's job before the listener can resume it.
                final CancellableContinuationImpl continuationImpl = new CancellableContinuationImpl(CoroutineUtils.intercepted(this), 1);
                continuationImpl.initCancellability();
                // Resumes the suspended load with the rendered view, or null on failure
                ad.setAdListener(new ADListener() {
                    @Override
                    public final void onADEvent(ADEvent aDEvent) {
                        Integer n3;
                        Double n2;
                        double doubleValue2;

                        // Unlisted event types are ignored. The listener outlives the resume, so
                        // the non-resuming cases keep reporting to the callback for later events.
                        switch (aDEvent.getType()) {
                            case 4: {
                                final Object[] paras4 = aDEvent.getParas();
                                // Index and eCPM fall back to -1 and 0.0 when the two arguments
                                // are not an Integer and a Double. For example, 3 and 12.5 set
                                // index 3 and eCPM 12.5, while a non-Double second value leaves
                                // eCPM 0.0.
                                final Object argument4 = ArgsHelper.getArgument("", paras4, paras4, 0);
                                n3 = null;
                                if (argument4 instanceof Integer) {
                                    n3 = (Integer)argument4;
                                }
                                final Object[] paras5 = aDEvent.getParas();
                                final Object argument5 = ArgsHelper.getArgument("", paras5, paras5, 1);
                                n2 = null;
                                if (argument5 instanceof Double) {
                                    n2 = (Double)argument5;
                                }
                                double doubleValue3;
                                if (n2 == null) {
                                    doubleValue3 = 0.0;
                                }
                                else {
                                    doubleValue3 = n2;
                                }
                                int intValue;
                                if (n3 != null) {
                                    doubleValue2 = doubleValue3;
                                    intValue = n3;
                                }
                                else {
                                    doubleValue2 = doubleValue3;
                                    intValue = -1;
                                }
                                info.setAdIndex(intValue);
                                info.setEcpm(doubleValue2);
                                AdUtils.logAdInfo(layer.getAdPositionId(), info);
                                callback.onAdClose(info);
                                // The info is marked invalid after every callback-forwarding
                                // event; only the successful-load case sets it valid.
                                info.setValid(false);
                                break;
                            }
                            case 7: {
                                callback.onHideAd(info);
                                info.setValid(false);
                                break;
                            }
                            case 1: {
                                final Object argument6 = aDEvent.getParas()[0];
                                List list = null;
                                if (argument6 instanceof List) {
                                    list = (List)argument6;
                                }
                                View first = null;
                                if (list != null) {
                                    // Only the first View of the list is passed on. A non-List
                                    // argument resumes with null but still marks the info valid.
                                    first = (View)list.get(0);
                                }
                                // isActive is false once the continuation has been resumed or
                                // cancelled, and a second resume would throw, so a late or
                                // repeated event is dropped here.
                                if (continuationImpl.isActive()) {
                                    info.setValid(true);
                                    continuationImpl.resumeWith(first);
                                    break;
                                }
                                break;
                            }
                            case 3: {
                                AdUtils.logAdPlayEvent(layer.getAdPositionId());
                                LogUtils.logDebug(StringDecoder.decode("") + layer.getAdPositionId() + "/" + codeId.getUnion() + "/" + codeId.getCode_id());
                                callback.onAdShow(info);
                                info.setValid(false);
                                break;
                            }
                            case 2: {
                                // Failure resumes with null and leaves the valid flag untouched;
                                // the two event arguments only go into the debug log.
                                if (continuationImpl.isActive()) {
                                    final Object[] paras2 = aDEvent.getParas();
                                    final Object argument2 = ArgsHelper.getArgument("", paras2, paras2, 0);
                                    final Object[] paras3 = aDEvent.getParas();
                                    final Object argument3 = ArgsHelper.getArgument("", paras3, paras3, 1);
                                    LogUtils.logDebug(StringDecoder.decode("") + layer.getAdPositionId() + StringDecoder.decode("") + codeId.getUnion() + "/" + codeId.getCode_id() + "/" + argument2 + "/" + argument3);
                                    continuationImpl.resumeWith(null);
                                    break;
                                }
                                break;
                            }
                        }
                    }
                });
                // The listener is attached before loadData, so an event fired during the call is
                // not lost and may resume the continuation before getResult runs.
                ad.loadData(1);
                // getResult yields COROUTINE_SUSPENDED while no event has resumed the
                // continuation, and returning it suspends the caller; the later resumed value
                // re-enters through state 1. If an event already resumed it, the View or null is
                // returned at once.
                invokeSuspend = continuationImpl.getResult();
                final Object o = coroutine_SUSPENDED;
                if (invokeSuspend == o) {
                    Intrinsics.checkNotNullParameter(this, "frame");
                }
                if (invokeSuspend == o) {
                    return o;
                }
                break;
            }
            case 1: {
                final BaseNativeUnifiedAd ad = (BaseNativeUnifiedAd)savedAd;
                final AdInfo info = (AdInfo)savedInfo;
                final AdLayerModel layer = (AdLayerModel)savedLayer;
                final AdCodeIdModel codeId = (AdCodeIdModel)savedCodeId;
                final AdActionListener callback2 = (AdActionListener)savedCallback;
                CoroutineUtils.throwOnFailure(result);
                // On resumption the value passed to resumeWith, a View or null, becomes the
                // coroutine's result after throwOnFailure has checked it.
                invokeSuspend = result;
                break;
            }
        }
        return invokeSuspend;
    }
}
