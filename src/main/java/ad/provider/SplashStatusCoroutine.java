/*
 * Runs one splash ad fetch as a suspendable coroutine that finishes with true when the ad sends
 * event type 7 and false on event type 2. On entry invokeSuspend registers an ADListener, calls
 * fetchAdOnly and suspends on a CancellableContinuation. When invokeSuspend is called again with
 * label 1, it returns the Boolean that resumed the continuation. The listener stays attached
 * afterwards and forwards event types 6, 4 and 1 to onAdClose, onAdShow and onHideAd, clearing
 * AdInfo's valid flag each time.
 */
package ad.provider;

import kotlin.jvm.internal.Intrinsics;
import ad.event.AdActionListener;
import ads.core.CoroutineUtils;
import app.ads.util.AdUtils;
import app.config2.LogUtils;
import app.util.StringDecoder;

import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.mediation.interfaces.BaseSplashAd;
import com.solroto.adsdk.model.AdCodeIdModel;
import com.solroto.adsdk.model.AdInfo;
import com.solroto.adsdk.model.AdLayerModel;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.solroto.adsdk.provider.MadStrategyProvider$loadSplash$status$1", f = "MadStrategyProvider.kt", l = 659, m = "invokeSuspend")
public final class SplashStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdInfo $info;
    public final AdLayerModel $layer;
    public final AdCodeIdModel $codeId;
    public final AdActionListener $callback;

    /**
     * 0 before the fetch starts and 1 after suspending; any other value is rejected in the else
     * branch.
     */
    public int label;

    /**
     * Inputs saved across the suspension and cast back in state 1.
     */
    public Object savedAd;
    public Object savedCallback;
    public Object savedInfo;
    public Object savedLayer;
    public Object savedCodeId;
    public final BaseSplashAd $ad;

    /**
     * Argument order is ad, callback, info, layer, codeId; create passes the fields back in that
     * same order.
     */
    public SplashStatusCoroutine(final BaseSplashAd $ad, final AdActionListener $callback, final AdInfo $info, final AdLayerModel $layer, final AdCodeIdModel $codeId, final Continuation<? super SplashStatusCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$ad = $ad;
        this.$callback = $callback;
        this.$info = $info;
        this.$layer = $layer;
        this.$codeId = $codeId;
    }


    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SplashStatusCoroutine($ad, $callback, $info, $layer, $codeId, (Continuation<? super SplashStatusCoroutine>) completion);
    }

    @Override
    public Object invoke(Object instance, Object instance2) {
        // Builds a fresh instance bound to the completion and runs its first step with Unit.
        return ((SplashStatusCoroutine) (Continuation) create((CoroutineScope) instance, (Continuation<?>) instance2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A local copy of label: the branch is chosen from it, while the field is set to 1 before
        // suspending.
        int label = this.label;
        if (label == 0) {
            CoroutineUtils.throwOnFailure(result);
            BaseSplashAd ad = $ad;
            AdActionListener callback = $callback;
            AdInfo info = $info;
            AdLayerModel layer = $layer;
            AdCodeIdModel codeId = $codeId;
            savedAd = ad;
            savedCallback = callback;
            savedInfo = info;
            savedLayer = layer;
            savedCodeId = codeId;
            this.label = 1;
            // A cancellable continuation linked to the caller's job; the listener below is its
            // only resumer.
            CancellableContinuationImpl continuation = new CancellableContinuationImpl(CoroutineUtils.intercepted(this), 1);
            continuation.initCancellability();
            // Resumes the suspended load with the outcome reported by the ad's events
            ad.setADListener(new ADListener() {
                @Override
                public final void onADEvent(ADEvent aDEvent) {
                    // Event types other than the five listed are ignored, and the listener keeps
                    // handling events after the fetch has resumed.
                    switch (aDEvent.getType()) {
                        case 6: {
                            Object[] paras4 = aDEvent.getParas();
                            // Same fallback as the native load: a non-Integer first value gives
                            // index -1 and a non-Double second value gives eCPM 0.0. For example,
                            // 2 and 8.0 set index 2 and eCPM 8.0.
                            Object argument4 = ArgsHelper.getArgument("", paras4, paras4, 0);
                            Integer n4 = null;
                            if (argument4 instanceof Integer) {
                                n4 = (Integer)argument4;
                            }
                            Object[] paras5 = aDEvent.getParas();
                            Object argument5 = ArgsHelper.getArgument("", paras5, paras5, 1);
                            Double n5 = null;
                            if (argument5 instanceof Double) {
                                n5 = (Double)argument5;
                            }
                            double doubleValue2;
                            if (n5 == null) {
                                doubleValue2 = 0.0;
                            }
                            else {
                                doubleValue2 = n5;
                            }
                            int adIndex;
                            if (n4 == null) {
                                adIndex = -1;
                            }
                            else {
                                adIndex = n4;
                            }
                            info.setAdIndex(adIndex);
                            info.setEcpm(doubleValue2);
                            AdUtils.logAdInfo(layer.getAdPositionId(), info);
                            callback.onAdClose(info);
                            info.setValid(false);
                            break;
                        }
                        case 7: {
                            // Guarded because a repeated success event after resumption, or after
                            // cancellation, would otherwise resume twice and throw; the info is
                            // marked valid only on the first.
                            if (continuation.isActive()) {
                                info.setValid(true);
                                continuation.resumeWith(true);
                                break;
                            }
                            break;
                        }
                        case 2: {
                            // Failure resumes with false and logs the position, union, code id and
                            // both event arguments; it does not touch the valid flag.
                            if (continuation.isActive()) {
                                final Object[] paras2 = aDEvent.getParas();
                                final Object argument2 = ArgsHelper.getArgument("", paras2, paras2, 0);
                                final Object[] paras3 = aDEvent.getParas();
                                final Object argument3 = ArgsHelper.getArgument("", paras3, paras3, 1);
                                LogUtils.logDebug(StringDecoder.decode("") + layer.getAdPositionId() + StringDecoder.decode("") + codeId.getUnion() + "/" + codeId.getCode_id() + "/" + argument2 + "/" + argument3);
                                continuation.resumeWith(false);
                                break;
                            }
                            break;
                        }
                        case 4: {
                            AdUtils.logAdPlayEvent(layer.getAdPositionId());
                            LogUtils.logDebug(StringDecoder.decode("") + layer.getAdPositionId() + "/" + codeId.getUnion() + "/" + codeId.getCode_id());
                            callback.onAdShow(info);
                            info.setValid(false);
                            break;
                        }
                        case 1: {
                            callback.onHideAd(info);
                            info.setValid(false);
                            break;
                        }
                    }
                }
            });
            // Called after setADListener so every event from the fetch reaches the listener, even
            // one fired before getResult.
            ad.fetchAdOnly();
            // COROUTINE_SUSPENDED means no event has arrived yet, and returning it suspends the
            // caller. Otherwise the Boolean already passed to resumeWith is returned directly.
            result = continuation.getResult();
            if (result == coroutine_suspended) {
                Intrinsics.checkNotNullParameter(this, "frame");
            }
            if (result == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else {
            // Only state 1 may follow state 0; any other label throws.
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            BaseSplashAd ad2 = (BaseSplashAd) savedAd;
            AdActionListener callback2 = (AdActionListener) savedCallback;
            AdInfo info2 = (AdInfo) savedInfo;
            AdLayerModel layer2 = (AdLayerModel) savedLayer;
            AdCodeIdModel codeId2 = (AdCodeIdModel) savedCodeId;
            // The resumed Boolean is checked by throwOnFailure and then returned as the
            // coroutine's result.
            CoroutineUtils.throwOnFailure(result);
        }
        return result;
    }
}
