/*
 * Interstitial counterpart of BannerAdListener, where each event arrives as its own callback
 * instead of as an event type. onADReceive and onNoAD settle the waiting coroutine with TRUE or
 * FALSE, each only while the coroutine is still active. onADClicked, onADClosed and onEcpmReceived
 * report to the AdActionListener and then invalidate the AdInfo. The exposure, open,
 * leave-application, render and cache callbacks do nothing.
 */
package ad.provider;

import app.ads.util.AdUtils;
import app.config2.LogUtils;
import app.util.StringDecoder;

import ad.callback.InterstitialAdListener2;
import ad.event.AdActionListener;

import com.qq.e.comm.util.AdError;
import com.solroto.adsdk.model.AdCodeIdModel;
import com.solroto.adsdk.model.AdInfo;
import com.solroto.adsdk.model.AdLayerModel;

import kotlinx.coroutines.CancellableContinuation;

public final class InterstitialStatusListener implements InterstitialAdListener2 {
    public final AdCodeIdModel $codeIdModel;
    public final AdInfo $adInfo;
    public final AdActionListener $callback;
    public final CancellableContinuation<Boolean> $continuation;
    public final AdLayerModel $layerModel;

    public InterstitialStatusListener(AdLayerModel adLayerModel, AdCodeIdModel adCodeIdModel, CancellableContinuation<? super Boolean> continuation, AdInfo adInfo, AdActionListener adActionListener) {
        this.$layerModel = adLayerModel;
        this.$codeIdModel = adCodeIdModel;
        this.$continuation = (CancellableContinuation<Boolean>) continuation;
        this.$adInfo = adInfo;
        this.$callback = adActionListener;
    }

    /**
     * These empty callbacks change neither the AdInfo nor the coroutine.
     */
    @Override
    public void onADExposure() {
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADOpened() {
    }

    @Override
    public void onADReceive() {
        // Logging happens before the isActive check, so a receive after the wait has ended is
        // still logged but does not set valid.
        LogUtils.logDebug(StringDecoder.decode("") + this.$layerModel.getAdPositionId() + '/' + this.$layerModel.getAd_type() + '/' + this.$codeIdModel.getUnion() + '/' + this.$codeIdModel.getCode_id());
        if (this.$continuation.isActive()) {
            this.$adInfo.setValid(true);
            this.$continuation.resumeWith(Boolean.TRUE);
        }
    }

    @Override
    public void onRenderFail() {
    }

    @Override
    public void onRenderSuccess() {
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onADClicked() {
        // In this listener, a click rather than an exposure is what logs the play event and
        // reports onAdShow.
        AdUtils.logAdPlayEvent(this.$layerModel.getAdPositionId());
        LogUtils.logDebug(StringDecoder.decode("") + this.$layerModel.getAdPositionId() + '/' + this.$codeIdModel.getUnion() + '/' + this.$codeIdModel.getCode_id());
        this.$callback.onAdShow(this.$adInfo);
        this.$adInfo.setValid(false);
    }

    @Override
    public void onADClosed() {
        // Closing can arrive at any time after loading and does not touch the continuation.
        this.$callback.onHideAd(this.$adInfo);
        this.$adInfo.setValid(false);
    }

    @Override
    public void onNoAD(AdError adError) {
        if (this.$continuation.isActive()) {
            // The error code and message are read only while the wait is still active, and are
            // logged along with the ids.
            int errorCode = adError.getErrorCode();
            String errorMsg = adError.getErrorMsg();
            LogUtils.logDebug(StringDecoder.decode("") + this.$layerModel.getAdPositionId() + StringDecoder.decode("") + this.$codeIdModel.getUnion() + '/' + this.$codeIdModel.getCode_id() + '/' + errorCode + '/' + errorMsg);
            this.$continuation.resumeWith(Boolean.FALSE);
        }
    }

    @Override
    public void onEcpmReceived(int i, double d) {
        StringDecoder.decode("");
        // With arguments (2, 0.8), index 2 and eCPM 0.8 are stored before logAdInfo reads the
        // AdInfo. onAdClose is reported after that.
        this.$adInfo.setAdIndex(i);
        this.$adInfo.setEcpm(d);
        AdUtils.logAdInfo(this.$layerModel.getAdPositionId(), this.$adInfo);
        this.$callback.onAdClose(this.$adInfo);
        this.$adInfo.setValid(false);
    }
}
