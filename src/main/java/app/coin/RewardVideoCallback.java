/*
 * Bridges an ad SDK's callbacks into a suspended coroutine that waits for a Double. A loaded ad is
 * shown at once. When the ad fails, the continuation resumes with 0; when it is hidden, it resumes
 * with the eCPM if the reward was earned and with 0 if not.
 */
package app.coin;

import kotlin.jvm.internal.Intrinsics;

import ads.config.AdUtils;

import app.net.JunkSizeUtils;

import com.solroto.adsdk.model.AdInfo;

import ad.event.AdActionListener;

import kotlin.coroutines.Continuation;

public final class RewardVideoCallback extends AdActionListener {
    public final Continuation<Double> continuation;

    /**
     * The continuation is resumed once on each path below, so a caller that suspends on it gets
     * back the eCPM or 0.
     */
    public RewardVideoCallback(Continuation<? super Double> continuation) {
        super();
        this.continuation = (Continuation<Double>) continuation;
    }

    @Override
    public void onAdFail(String errorCode, String errorMsg) {
        String msg = "onAdLoadError, errorCode:" + errorCode + ", errorMsg:" + errorMsg;
        Intrinsics.checkNotNullParameter("__debug_reward_video", "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // The user gets a toast, and the waiting coroutine still resumes with 0 so that it does
        // not hang.
        AdUtils.showToast("视频加载出错，请稍后再试");
        continuation.resumeWith(0.0d);
    }

    @Override
    public void onAdLoad(AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        adInfo.showAd();
    }

    // Resumes with the ad's eCPM when the reward was earned, otherwise with 0.
    @Override
    public void onHideAd(AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        if (adInfo.isRewarded()) {
            JunkSizeUtils.trackKeyAction(5L);
            continuation.resumeWith(adInfo.getEcpm());
        } else {
            continuation.resumeWith(0.0d);
        }
    }
}
