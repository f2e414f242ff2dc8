/*
 * Wraps one reward video load in a suspendable lambda that resumes with true when the listener
 * gets event type 2 and with false on event type 9. invokeSuspend sets the listener, calls loadAD
 * and suspends on a cancellable continuation. The listener stays attached after the resume, so
 * later events mark the reward, update index and ecpm, forward show, close and hide to the
 * AdActionListener, and clear the AdInfo valid flag. When debug options are on, a hide event also
 * starts a new request for the same position through MadStrategyProvider. create copies the inputs
 * into a fresh instance that invoke then runs.
 */
package ad.provider;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.mediation.interfaces.BaseRewardAd;
import com.solroto.adsdk.model.AdCodeIdModel;
import com.solroto.adsdk.model.AdInfo;
import com.solroto.adsdk.model.AdLayerModel;
import com.solroto.adsdk.model.AdSize;

import app.config2.LogUtils;
import ad.event.AdActionListener;
import ad.settings.AdSettings;
import app.util.StringDecoder;
import app.ads.util.AdUtils;

import kotlin.coroutines.Continuation;

// Suspends until the reward video reports that it loaded (true) or failed (false).
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.solroto.adsdk.provider.MadStrategyProvider$loadRewardVideo$status$1", f = "MadStrategyProvider.kt", l = 659, m = "invokeSuspend")
public final class LoadRewardVideoStatus extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Resume state: 0 before loading, 1 while waiting for the listener; other values throw.
     */
    public int label;
    /**
     * Inputs saved before suspending; the resumed branch restores them but returns only the value
     * passed to the resume.
     */
    public Object savedRewardAd;
    public Object savedAdInfo;
    public Object savedLayerModel;
    public Object savedStrategy;
    public Object savedCodeIdModel;
    public final BaseRewardAd rewardAd;
    public final AdInfo adInfo;
    public final AdLayerModel layerModel;
    /**
     * Stored in savedStrategy and used by the listener for show, close and hide callbacks.
     */
    public final AdActionListener loader;
    public final AdCodeIdModel codeIdModel;

    public LoadRewardVideoStatus(BaseRewardAd rewardAd, AdInfo adInfo, AdLayerModel layerModel,
            AdActionListener loader, AdCodeIdModel codeIdModel,
            Continuation<? super LoadRewardVideoStatus> completion) {
        super(2, (Continuation) completion);
        this.rewardAd = rewardAd;
        this.adInfo = adInfo;
        this.layerModel = layerModel;
        this.loader = loader;
        this.codeIdModel = codeIdModel;
    }

    @Override
    public Object invoke(Object cs, Object c) {
        // Creates a new instance bound to c and starts it with Unit; cs is not used.
        return ((LoadRewardVideoStatus) (Continuation) create(cs, (Continuation) c)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object cs, Continuation<?> c) {
        return (Continuation<kotlin.Unit>) (Continuation) new LoadRewardVideoStatus(
                rewardAd,
                adInfo,
                layerModel,
                loader,
                codeIdModel,
                (Continuation) c);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = label;
        if (state != 0) {
            if (state != 1) {
                // Reached only if label holds a value other than 0 or 1.
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            AdCodeIdModel codeIdModel = (AdCodeIdModel) savedCodeIdModel;
            AdActionListener strategy = (AdActionListener) savedStrategy;
            AdLayerModel layerModel = (AdLayerModel) savedLayerModel;
            AdInfo adInfo = (AdInfo) savedAdInfo;
            BaseRewardAd rewardAd = (BaseRewardAd) savedRewardAd;
            // Rethrows a failed resume; otherwise result, TRUE or FALSE from the listener, is
            // returned below.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            BaseRewardAd rewardAd = this.rewardAd;
            AdInfo adInfo = this.adInfo;
            AdLayerModel layerModel = this.layerModel;
            AdActionListener strategy = loader;
            AdCodeIdModel codeIdModel = this.codeIdModel;
            savedRewardAd = rewardAd;
            savedAdInfo = adInfo;
            savedLayerModel = layerModel;
            savedStrategy = strategy;
            savedCodeIdModel = codeIdModel;
            // label is set to 1 before the listener exists, so any resume enters the saved-state
            // branch.
            label = 1;
            kotlinx.coroutines.CancellableContinuationImpl<Boolean> cancellable = new kotlinx.coroutines.CancellableContinuationImpl<>(IntrinsicsKt.intercepted(this), 1);
            // Ties the wait to the caller's job so that cancellation ends it.
            cancellable.initCancellability();
            rewardAd.setAdListener(new ADListener() {
                @Override
                public final void onADEvent(ADEvent event) {
                    switch (event.getType()) {
                        case 5: {
                            LogUtils.logDebug(StringDecoder.decode("") + layerModel.getAdPositionId() + "/" + codeIdModel.getUnion() + "/" + codeIdModel.getCode_id());
                            // The reward flag stays set on AdInfo for the caller to read, while
                            // valid is cleared.
                            adInfo.setRewarded(true);
                            adInfo.setValid(false);
                            break;
                        }
                        case 4: {
                            Object[] paras = event.getParas();
                            Object indexArg = ArgsHelper.getArgument("", paras, paras, 0);
                            Integer adIndex = indexArg instanceof Integer ? (Integer) indexArg : null;
                            Object[] paras2 = event.getParas();
                            Object ecpmArg = ArgsHelper.getArgument("", paras2, paras2, 1);
                            double ecpm = ecpmArg instanceof Double ? (Double) ecpmArg : 0.0;
                            // Unlike the native template path, a missing index defaults to 0; a
                            // non-Double ecpm becomes 0.0, so parameters [2, "x"] give index 2 and
                            // ecpm 0.0.
                            adInfo.setAdIndex(adIndex == null ? 0 : adIndex.intValue());
                            adInfo.setEcpm(ecpm);
                            AdUtils.logAdInfo(layerModel.getAdPositionId(), adInfo);
                            // Close is forwarded after the ad info is logged, then the ad is
                            // marked invalid.
                            strategy.onAdClose(adInfo);
                            adInfo.setValid(false);
                            break;
                        }
                        case 2: {
                            LogUtils.logDebug(StringDecoder.decode("") + layerModel.getAdPositionId() + "/" + layerModel.getAd_type() + "/" + codeIdModel.getUnion() + "/" + codeIdModel.getCode_id());
                            // The isActive check makes only the first of the load or failure
                            // events resume the wait; a load event after a failure is logged but
                            // changes nothing.
                            if (cancellable.isActive()) {
                                // valid is set only here, and a later reward, show, close or hide
                                // event clears it.
                                adInfo.setValid(true);
                                cancellable.resumeWith(Boolean.TRUE);
                            }
                            break;
                        }
                        case 6: {
                            AdUtils.logAdPlayEvent(layerModel.getAdPositionId());
                            LogUtils.logDebug(StringDecoder.decode("") + layerModel.getAdPositionId() + "/" + codeIdModel.getUnion() + "/" + codeIdModel.getCode_id());
                            strategy.onAdShow(adInfo);
                            adInfo.setValid(false);
                            break;
                        }
                        case 9: {
                            // Failure resumes with FALSE only while still waiting; a late failure
                            // is ignored, even the log line.
                            if (cancellable.isActive()) {
                                Object[] paras = event.getParas();
                                Object errorCode = ArgsHelper.getArgument("", paras, paras, 0);
                                Object[] paras2 = event.getParas();
                                Object errorMsg = ArgsHelper.getArgument("", paras2, paras2, 1);
                                LogUtils.logDebug(StringDecoder.decode("") + layerModel.getAdPositionId() + StringDecoder.decode("") + codeIdModel.getUnion() + "/" + codeIdModel.getCode_id() + "/" + errorCode + "/" + errorMsg);
                                cancellable.resumeWith(Boolean.FALSE);
                            }
                            break;
                        }
                        case 8: {
                            LogUtils.logDebug(StringDecoder.decode("") + layerModel.getAdPositionId() + "/" + codeIdModel.getUnion() + "/" + codeIdModel.getCode_id());
                            // Hide is forwarded and the ad invalidated before any new request is
                            // made.
                            strategy.onHideAd(adInfo);
                            adInfo.setValid(false);
                            // The re-request runs only when defaultOptions exists and its debug
                            // flag is set; the null check guards against settings that were never
                            // initialised.
                            if (AdSettings.defaultOptions != null && AdSettings.defaultOptions.debug) {
                                LogUtils.logDebug(StringDecoder.decode("") + layerModel.getAdPositionId());
                                // Requests the same position and ad type again with a new AdSize
                                // and the DEFAULT callbacks.
                                MadStrategyProvider.INSTANCE.requestAd(
                                        layerModel.getAdPositionId(),
                                        new AdSize(),
                                        layerModel.getAd_type(),
                                        RequestCallbacks.DEFAULT);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            });
            // Called after setAdListener so the load events reach this listener.
            rewardAd.loadAD();
            // Either COROUTINE_SUSPENDED or a Boolean if the listener already resumed during
            // loadAD.
            Object suspendAdObj = cancellable.getResult();
            if (suspendAdObj == coroutineSuspended) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this, "frame");
            }
            if (suspendAdObj == coroutineSuspended) {
                // Suspends; the resume re-enters invokeSuspend at label 1 and returns the Boolean.
                return coroutineSuspended;
            }
            return suspendAdObj;
        }
        return result;
    }
}
