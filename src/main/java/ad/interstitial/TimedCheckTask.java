/*
 * Puts the Toutiao full-screen video behind the BaseInterstitialAd type by building a
 * ToutiaoFullScreenVideoAdapter with the same constructor arguments and forwarding to it. Loading,
 * showing, closing, the validity and price queries, and listener or video-option setters all reach
 * the adapter, so all load and show state lives there and no override here reads state of its base
 * class. Listeners and options given to this object are stored by the adapter, and its callbacks
 * come from the adapter's own load and show.
 */
package ad.interstitial;

import android.app.Activity;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.ADRewardListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.mediation.interfaces.BaseInterstitialAd;

import ad.adapter.ToutiaoFullScreenVideoAdapter;

/**
 * Interstitial of the Toutiao (CSJ) network for MadStrategyProvider: a CSJ full-screen video shown as the interstitial,
 * loaded and shown by a ToutiaoFullScreenVideoAdapter this class hands every call to.
 */
public final class TimedCheckTask extends BaseInterstitialAd {

    /**
     * Built once in the constructor and never replaced, so every call in the object's life reaches
     * the same adapter and the ad it loaded.
     */
    public final ToutiaoFullScreenVideoAdapter adapter;

    public TimedCheckTask(Activity activity, String appId, String codeId, String ext) {
        // The base class and the adapter receive the same activity, app id, code id and ext, so
        // both describe the same ad slot.
        super(activity, appId, codeId, ext);
        this.adapter = new ToutiaoFullScreenVideoAdapter(activity, appId, codeId, ext);
    }

    @Override
    public void loadAd() {
        // Both load entry points go to the adapter, which decides how a plain load and a
        // full-screen load differ.
        adapter.loadAd();
    }

    @Override
    public void loadFullScreenAD() {
        adapter.loadFullScreenAD();
    }

    @Override
    public void show() {
        // Each show and popup variant is passed through unchanged, including the activity when one
        // is given.
        adapter.show();
    }

    @Override
    public void show(Activity activity) {
        adapter.show(activity);
    }

    @Override
    public void showAsPopupWindow() {
        adapter.showAsPopupWindow();
    }

    @Override
    public void showAsPopupWindow(Activity activity) {
        adapter.showAsPopupWindow(activity);
    }

    @Override
    public void showFullScreenAD(Activity activity) {
        adapter.showFullScreenAD(activity);
    }

    @Override
    public void close() {
        adapter.close();
    }

    @Override
    public void destory() {
        // Forwarded under the base class's own spelling, so the adapter releases its ad when the
        // mediation destroys this object.
        adapter.destory();
    }

    @Override
    public boolean isValid() {
        // The validity, pattern type, price and duration answers all describe the adapter's
        // currently loaded ad.
        return adapter.isValid();
    }

    @Override
    public int getAdPatternType() {
        return adapter.getAdPatternType();
    }

    @Override
    public int getECPM() {
        return adapter.getECPM();
    }

    @Override
    public String getECPMLevel() {
        return adapter.getECPMLevel();
    }

    @Override
    public int getVideoDuration() {
        return adapter.getVideoDuration();
    }

    @Override
    public void setAdListener(UnifiedInterstitialADListener listener) {
        // Listeners are kept by the adapter, so load, show and reward callbacks arrive from it
        // rather than from this wrapper.
        adapter.setAdListener(listener);
    }

    @Override
    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        adapter.setMediaListener(listener);
    }

    @Override
    public void setRewardListener(ADRewardListener listener) {
        adapter.setRewardListener(listener);
    }

    @Override
    public void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy) {
        adapter.setDownAPPConfirmPolicy(policy);
    }

    @Override
    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        adapter.setServerSideVerificationOptions(options);
    }

    /**
     * Video options and duration limits go to the adapter; whether they affect the next load is up
     * to the adapter.
     */
    @Override
    public void setVideoOption(VideoOption option) {
        adapter.setVideoOption(option);
    }

    @Override
    public void setMaxVideoDuration(int duration) {
        adapter.setMaxVideoDuration(duration);
    }

    @Override
    public void setMinVideoDuration(int duration) {
        adapter.setMinVideoDuration(duration);
    }

    @Override
    public void setVideoPlayPolicy(int policy) {
        adapter.setVideoPlayPolicy(policy);
    }
}
