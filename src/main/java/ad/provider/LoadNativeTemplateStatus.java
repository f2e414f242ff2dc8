/*
 * Wraps one native express ad load in a suspendable lambda. invokeSuspend registers an ADListener,
 * calls loadAD(1) and suspends on a cancellable continuation until an event resumes it with a View
 * or with null. The listener stays attached after the coroutine resumes, so later events keep
 * updating the shared AdInfo (index, ecpm, valid flag) and pass show, close and hide calls to the
 * AdActionListener. create copies the five constructor inputs into a fresh instance and invoke
 * starts it, so each run registers its own listener.
 */
package ad.provider;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.mediation.interfaces.BaseNativeExpressAd;
import com.solroto.adsdk.model.AdCodeIdModel;
import com.solroto.adsdk.model.AdInfo;
import com.solroto.adsdk.model.AdLayerModel;

import android.view.View;

import java.util.List;

import app.config2.LogUtils;
import ad.event.AdActionListener;
import app.util.StringDecoder;
import app.ads.util.AdUtils;

import kotlin.coroutines.Continuation;

// Suspends until the template view is rendered, or resumes with null when loading fails.
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.solroto.adsdk.provider.MadStrategyProvider$loadNativeTemplate$view$1", f = "MadStrategyProvider.kt", l = 659, m = "invokeSuspend")
public final class LoadNativeTemplateStatus extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Resume state: 0 before the load starts, 1 while waiting for the listener; any other value
     * throws.
     */
    public int label;
    /**
     * Copies of the inputs written just before suspending; the resumed branch reads them back but
     * returns only the value it was resumed with.
     */
    public Object savedNativeAd;
    public Object savedAdInfo;
    public Object savedLayerModel;
    public Object savedCodeIdModel;
    public Object savedStrategy;
    /**
     * Inputs captured by the constructor and handed to each new instance by create; the listener
     * closes over local copies of them.
     */
    public final BaseNativeExpressAd nativeAd;
    public final AdInfo adInfo;
    public final AdLayerModel layerModel;
    public final AdCodeIdModel codeIdModel;
    public final AdActionListener strategy;

    public LoadNativeTemplateStatus(BaseNativeExpressAd nativeAd, AdInfo adInfo, AdLayerModel layerModel,
            AdCodeIdModel codeIdModel, AdActionListener strategy,
            Continuation<? super LoadNativeTemplateStatus> completion) {
        // Arity 2 matches Function2: a scope argument plus a continuation.
        super(2, (Continuation) completion);
        this.nativeAd = nativeAd;
        this.adInfo = adInfo;
        this.layerModel = layerModel;
        this.codeIdModel = codeIdModel;
        this.strategy = strategy;
    }

    @Override
    public Object invoke(Object cs, Object c) {
        // Builds a new instance bound to continuation c and starts it with Unit, so the first
        // argument cs never reaches invokeSuspend.
        return ((LoadNativeTemplateStatus) (Continuation) create(cs, (Continuation) c)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object cs, Continuation<?> c) {
        return (Continuation<kotlin.Unit>) (Continuation) new LoadNativeTemplateStatus(
                nativeAd,
                adInfo,
                layerModel,
                codeIdModel,
                strategy,
                (Continuation) c);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = label;
        if (state != 0) {
            // Any label other than 0 or 1 is an invalid state.
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            AdActionListener strategy = (AdActionListener) savedStrategy;
            AdCodeIdModel codeIdModel = (AdCodeIdModel) savedCodeIdModel;
            AdLayerModel layerModel = (AdLayerModel) savedLayerModel;
            AdInfo adInfo = (AdInfo) savedAdInfo;
            BaseNativeExpressAd nativeAd = (BaseNativeExpressAd) savedNativeAd;
            // Rethrows a failed resume; otherwise control falls through to return result, the View
            // or null passed in by the listener.
            ResultKt.throwOnFailure(result);
        } else {
            // A failure passed to a fresh start is thrown before any ad work begins.
            ResultKt.throwOnFailure(result);
            BaseNativeExpressAd nativeAd = this.nativeAd;
            AdInfo adInfo = this.adInfo;
            AdLayerModel layerModel = this.layerModel;
            AdCodeIdModel codeIdModel = this.codeIdModel;
            AdActionListener strategy = this.strategy;
            savedNativeAd = nativeAd;
            savedAdInfo = adInfo;
            savedLayerModel = layerModel;
            savedCodeIdModel = codeIdModel;
            savedStrategy = strategy;
            // label becomes 1 before the listener is set, so a resume coming from the listener
            // enters the saved-state branch.
            label = 1;
            // Wraps the intercepted form of this coroutine, so a resume from the listener goes
            // through this coroutine's dispatcher.
            kotlinx.coroutines.CancellableContinuationImpl<View> cancellable = new kotlinx.coroutines.CancellableContinuationImpl<>(IntrinsicsKt.intercepted(this), 1);
            // Links the continuation to the caller's job before it is handed to the listener, so
            // cancelling the job cancels the wait.
            cancellable.initCancellability();
            nativeAd.setAdListener(new ADListener() {
                @Override
                public final void onADEvent(ADEvent event) {
                    switch (event.getType()) {
                        case 1: {
                            // isActive prevents a second resume once a view has arrived or the job
                            // was cancelled.
                            if (cancellable.isActive()) {
                                Object[] paras = event.getParas();
                                Object adCount = ArgsHelper.getArgument("", paras, paras, 0);
                                Object[] paras2 = event.getParas();
                                Object message = ArgsHelper.getArgument("", paras2, paras2, 1);
                                LogUtils.logDebug(StringDecoder.decode("") + layerModel.getAdPositionId() + StringDecoder.decode("") + codeIdModel.getUnion() + "/" + codeIdModel.getCode_id() + "/" + adCount + "/" + message);
                                // Null tells the awaiting caller that no view was obtained.
                                cancellable.resumeWith(null);
                            }
                            break;
                        }
                        case 5: {
                            Object[] paras = event.getParas();
                            Object indexArg = ArgsHelper.getArgument("", paras, paras, 0);
                            // A missing or non-Integer index becomes -1 and a non-Double ecpm
                            // becomes 0.0; for parameters [3, 12.5] the ad gets index 3 and ecpm
                            // 12.5.
                            Integer adIndex = indexArg instanceof Integer ? (Integer) indexArg : null;
                            Object[] paras2 = event.getParas();
                            Object ecpmArg = ArgsHelper.getArgument("", paras2, paras2, 1);
                            double ecpm = ecpmArg instanceof Double ? (Double) ecpmArg : 0.0;
                            adInfo.setAdIndex(adIndex == null ? -1 : adIndex.intValue());
                            adInfo.setEcpm(ecpm);
                            AdUtils.logAdInfo(layerModel.getAdPositionId(), adInfo);
                            // Close is forwarded after the ad info is logged, then the ad is
                            // marked invalid.
                            strategy.onAdClose(adInfo);
                            adInfo.setValid(false);
                            break;
                        }
                        case 2: {
                            Object adView = event.getParas()[0];
                            // Only the first element of a List payload is used; any other payload
                            // resumes with null.
                            List adViews = adView instanceof List ? (List) adView : null;
                            View nativeExpressADView = null;
                            if (adViews != null) {
                                nativeExpressADView = (View) adViews.get(0);
                            }
                            if (cancellable.isActive()) {
                                // valid is true only from this load event until a later show,
                                // close or hide event clears it.
                                adInfo.setValid(true);
                                cancellable.resumeWith(nativeExpressADView);
                            }
                            break;
                        }
                        case 6: {
                            AdUtils.logAdPlayEvent(layerModel.getAdPositionId());
                            LogUtils.logDebug(StringDecoder.decode("") + layerModel.getAdPositionId() + "/" + codeIdModel.getUnion() + "/" + codeIdModel.getCode_id());
                            // Show is reported to the strategy after the play event is logged, and
                            // the ad then stops counting as valid.
                            strategy.onAdShow(adInfo);
                            adInfo.setValid(false);
                            break;
                        }
                        case 7: {
                            // Hide is forwarded and the ad is marked invalid, with no logging.
                            strategy.onHideAd(adInfo);
                            adInfo.setValid(false);
                            break;
                        }
                        default:
                            break;
                    }
                }
            });
            // The listener is set first so that events fired during or right after loadAD reach
            // it.
            nativeAd.loadAD(1);
            // getResult returns COROUTINE_SUSPENDED if no event has resumed yet; if the listener
            // already resumed during loadAD, it returns that value directly.
            Object suspendAdObj = cancellable.getResult();
            if (suspendAdObj == coroutineSuspended) {
                // Only a parameter check on this frame; it does not change the flow.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this, "frame");
            }
            if (suspendAdObj == coroutineSuspended) {
                // Suspends; the later resume re-enters invokeSuspend with label 1.
                return coroutineSuspended;
            }
            return suspendAdObj;
        }
        return result;
    }
}
