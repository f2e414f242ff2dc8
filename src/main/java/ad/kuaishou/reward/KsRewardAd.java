/*
 * Adapts a KsAdSDK reward video to BaseRewardAd. loadAD starts a request whose result arrives in
 * RewardVideoLoadListener, which writes the ad and its expiry back into this object. showAD then
 * plays the ad in the activity held by a weak reference, and RewardInteractionListener forwards
 * playback events. The released flag is shared by the load listener and a ten-second main-thread
 * timeout, so whichever of a load error or the timeout comes first reports 5004 and the other
 * stays quiet.
 */
package ad.kuaishou.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;


import app.sdk.SdkInitializer;
import app.util.StringDecoder;
import app.menu.ActivityUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.mediation.interfaces.BaseRewardAd;

import java.lang.ref.WeakReference;

public class KsRewardAd extends BaseRewardAd {

    public static final int DEFAULT_ERROR_CODE = 0;

    public long sceneId;
    public boolean landscape;

    public ADListener adListener;
    public WeakReference<Activity> activityRef;

    public boolean released;
    public boolean shown;
    public KsRewardVideoAd rewardVideoAd;
    public long expireTimestamp;

    public KsRewardAd(Context context, String appID, String posID, String cardViewStyle) {
        super(context, appID, posID, cardViewStyle);
        // posID must be numeric, or parseLong throws here; cardViewStyle selects landscape only
        // when it is "true" in any case, while null or anything else gives portrait.
        this.sceneId = Long.parseLong(posID);
        this.landscape = Boolean.parseBoolean(cardViewStyle);
        SdkInitializer.init(appID);
        // A weak reference keeps the adapter from holding the activity alive; once it is
        // collected, showAD plays nothing.
        activityRef = new WeakReference<>(ActivityUtils.getActivity(context));
    }

    @Override
    public int getECPM() {
        return rewardVideoAd != null ? rewardVideoAd.getECPM() : -1;
    }

    @Override
    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public void loadAD() {
        // Cleared so that getECPM and the timeout see no ad until the new one arrives.
        rewardVideoAd = null;
        KsScene scene = new KsScene.Builder(sceneId).build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new RewardVideoLoadListener(this));

        // The timeout is posted to the main looper whatever thread calls loadAD; an ad stored at,
        // say, 4 s leaves rewardVideoAd non-null, so the 10 s check sends nothing.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // No ad within 10 s: the load fails and later results are dropped.
            if (rewardVideoAd == null && !released) {
                released = true;
                sendAdEvent(this, 5004);
            }
        }, 10000);
    }

    @Override
    public void setAdListener(ADListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void setServerSideVerificationOptions(ServerSideVerificationOptions serverSideVerificationOptions) {

    }

    @Override
    public void showAD() {
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(landscape).build();
        // With no ad or no activity, only a log line is written and no error event goes out.
        if (rewardVideoAd != null && activityRef.get() != null) {
            rewardVideoAd.setRewardAdInteractionListener(new RewardInteractionListener(this));
            rewardVideoAd.showRewardVideoAd(activityRef.get(), config);
        } else {
            Log.d("", StringDecoder.decode(""));
        }
        // Set even when nothing was played, so hasShown reports true after any showAD call.
        this.shown = true;
    }

    @Override
    public void setVolumeOn(boolean b) {

    }

    @Override
    public String getECPMLevel() {
        return null;
    }

    @Override
    public int getVideoDuration() {
        return 0;
    }

    /**
     * Sends type 9 with the code as its only argument; the load paths pass 5004 and a playback
     * error passes 5003.
     */
    public static void sendAdEvent(KsRewardAd instance, int defaultErrorCode) {
        if (instance.adListener != null) {
            instance.adListener.onADEvent(new ADEvent(9, new Object[]{defaultErrorCode}));
        }
    }

}
