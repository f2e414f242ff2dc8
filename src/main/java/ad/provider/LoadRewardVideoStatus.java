package ad.provider;

import OooooO0.o000O_2;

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

import o0O0oo0o.o00oOoo_2;

// Suspends until the reward video reports that it loaded (true) or failed (false).
@o0O0O0o0.OooO_2(c = "com.solroto.adsdk.provider.MadStrategyProvider$loadRewardVideo$status$1", f = "MadStrategyProvider.kt", l = 659, m = "invokeSuspend")
public final class LoadRewardVideoStatus extends o0O0O0o0.OooOOO_2 implements o0O0OO0.o0OoOo0_2 {
    public int label;
    public Object savedRewardAd;
    public Object savedAdInfo;
    public Object savedLayerModel;
    public Object savedStrategy;
    public Object savedCodeIdModel;
    public final BaseRewardAd rewardAd;
    public final AdInfo adInfo;
    public final AdLayerModel layerModel;
    public final AdActionListener loader;
    public final AdCodeIdModel codeIdModel;

    public LoadRewardVideoStatus(BaseRewardAd rewardAd, AdInfo adInfo, AdLayerModel layerModel,
            AdActionListener loader, AdCodeIdModel codeIdModel,
            o00oOoo_2<? super LoadRewardVideoStatus> completion) {
        super(2, (o00oOoo_2) completion);
        this.rewardAd = rewardAd;
        this.adInfo = adInfo;
        this.layerModel = layerModel;
        this.loader = loader;
        this.codeIdModel = codeIdModel;
    }

    @Override
    public Object invoke(Object cs, Object c) {
        return ((LoadRewardVideoStatus) (o00oOoo_2) create(cs, (o00oOoo_2) c)).invokeSuspend(o0O00oO0.Oooo0_2.OooO00o);
    }

    @Override
    public final o00oOoo_2<o0O00oO0.Oooo0_2> create(Object cs, o00oOoo_2<?> c) {
        return (o00oOoo_2<o0O00oO0.Oooo0_2>) (o00oOoo_2) new LoadRewardVideoStatus(
                rewardAd,
                adInfo,
                layerModel,
                loader,
                codeIdModel,
                (o00oOoo_2) c);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o0O0O0Oo.OooO00o_2 coroutineSuspended = o0O0O0Oo.OooO00o_2.COROUTINE_SUSPENDED;
        int state = label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            AdCodeIdModel codeIdModel = (AdCodeIdModel) savedCodeIdModel;
            AdActionListener strategy = (AdActionListener) savedStrategy;
            AdLayerModel layerModel = (AdLayerModel) savedLayerModel;
            AdInfo adInfo = (AdInfo) savedAdInfo;
            BaseRewardAd rewardAd = (BaseRewardAd) savedRewardAd;
            o000O_2.OooOo0O(result);
        } else {
            o000O_2.OooOo0O(result);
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
            label = 1;
            o0OooO0.o000oOoO_2<Boolean> cancellable = new o0OooO0.o000oOoO_2<>(o000O_2.OooOO0O(this), 1);
            cancellable.OooOo00();
            rewardAd.setAdListener(new ADListener() {
                @Override
                public final void onADEvent(ADEvent event) {
                    switch (event.getType()) {
                        case 5: {
                            LogUtils.logDebug(StringDecoder.decode("") + layerModel.getAdPositionId() + "/" + codeIdModel.getUnion() + "/" + codeIdModel.getCode_id());
                            adInfo.setRewarded(true);
                            adInfo.setValid(false);
                            break;
                        }
                        case 4: {
                            Object[] paras = event.getParas();
                            Object indexArg = EventArgs.getArgument("", paras, paras, 0);
                            Integer adIndex = indexArg instanceof Integer ? (Integer) indexArg : null;
                            Object[] paras2 = event.getParas();
                            Object ecpmArg = EventArgs.getArgument("", paras2, paras2, 1);
                            double ecpm = ecpmArg instanceof Double ? (Double) ecpmArg : 0.0;
                            adInfo.setAdIndex(adIndex == null ? 0 : adIndex.intValue());
                            adInfo.setEcpm(ecpm);
                            AdUtils.logAdInfo(layerModel.getAdPositionId(), adInfo);
                            strategy.onAdClose(adInfo);
                            adInfo.setValid(false);
                            break;
                        }
                        case 2: {
                            LogUtils.logDebug(StringDecoder.decode("") + layerModel.getAdPositionId() + "/" + layerModel.getAd_type() + "/" + codeIdModel.getUnion() + "/" + codeIdModel.getCode_id());
                            if (cancellable.isActive()) {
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
                            if (cancellable.isActive()) {
                                Object[] paras = event.getParas();
                                Object errorCode = EventArgs.getArgument("", paras, paras, 0);
                                Object[] paras2 = event.getParas();
                                Object errorMsg = EventArgs.getArgument("", paras2, paras2, 1);
                                LogUtils.logDebug(StringDecoder.decode("") + layerModel.getAdPositionId() + StringDecoder.decode("") + codeIdModel.getUnion() + "/" + codeIdModel.getCode_id() + "/" + errorCode + "/" + errorMsg);
                                cancellable.resumeWith(Boolean.FALSE);
                            }
                            break;
                        }
                        case 8: {
                            LogUtils.logDebug(StringDecoder.decode("") + layerModel.getAdPositionId() + "/" + codeIdModel.getUnion() + "/" + codeIdModel.getCode_id());
                            strategy.onHideAd(adInfo);
                            adInfo.setValid(false);
                            if (AdSettings.defaultOptions.debug) {
                                LogUtils.logDebug(StringDecoder.decode("") + layerModel.getAdPositionId());
                                MadStrategyProvider.INSTANCE.requestAd(
                                        layerModel.getAdPositionId(),
                                        new AdSize(0, 0, 0.0F, 7, null),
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
            rewardAd.loadAD();
            Object suspendAdObj = cancellable.OooOOoo();
            if (suspendAdObj == coroutineSuspended) {
                o00000OO.o000oOoO_2.OooO(this, "frame");
            }
            if (suspendAdObj == coroutineSuspended) {
                return coroutineSuspended;
            }
            return suspendAdObj;
        }
        return result;
    }
}
