/*
 * Puts a network reward video behind the BaseRewardAd contract. The constructor registers the app
 * id, loadAD builds and loads a new RewardVideoAd whose listener turns each SDK callback into a
 * numbered ADEvent, and showAD plays that ad. Every callback goes to the one listener given
 * through setAdListener, so it has to be set before loadAD or the early events are dropped. shown
 * and expireTimestamp are the state the mediation reads back through hasShown and
 * getExpireTimestamp.
 */
package ads.nativeexpress;

import android.app.Activity;
import android.os.SystemClock;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.mediation.interfaces.BaseRewardAd;

import adsdk.AdInitializer;

import app.clean.handler.AdEventUtils;

/**
 * Reward video of the Baidu network for MadStrategyProvider: loads a Baidu RewardVideoAd and reports its events to the
 * ADListener (1 loaded, 2 cached, 3 shown, 4 exposed, 5 reward, 6 click, 7 complete, 8 close, 9 error).
 */
public class RewardVideoAdapterApp extends BaseRewardAd {

    public final Activity activity;
    public final String posId;
    public ADListener adListener;
    public RewardVideoAd rewardVideoAd;
    public boolean shown;
    public long expireTimestamp;

    public RewardVideoAdapterApp(Activity activity, String appId, String posId, String ext) {
        super(activity, appId, posId, ext);
        this.activity = activity;
        this.posId = posId;
        AdInitializer.init(activity, appId);
    }

    /**
     * With no listener set the event is dropped, not queued, so anything raised before
     * setAdListener is lost.
     */
    public void sendEvent(int type) {
        if (adListener != null) {
            AdEventUtils.showEvent(type, adListener);
        }
    }

    @Override
    public void loadAD() {
        // Reset so that reloading the same adapter reports hasShown false until showAD runs again.
        shown = false;
        rewardVideoAd = new RewardVideoAd(activity, posId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdLoaded() {
                // The ad counts as valid for 30 minutes from load on the elapsedRealtime clock,
                // which wall-clock changes do not move; loaded at 10,000 ms uptime it expires at
                // 1,810,000.
                expireTimestamp = SystemClock.elapsedRealtime() + 1800000L;
                sendEvent(1);
            }

            @Override
            public void onVideoDownloadSuccess() {
                sendEvent(2);
            }

            // A failed video download raises nothing; only onAdFailed reports an error.
            @Override
            public void onVideoDownloadFailed() {
            }

            @Override
            public void onAdShow() {
                // One SDK show callback stands for both the show and the exposure events, sent in
                // that order.
                sendEvent(3);
                sendEvent(4);
            }

            @Override
            public void onAdClick() {
                sendEvent(6);
            }

            @Override
            public void playCompletion() {
                sendEvent(7);
            }

            @Override
            public void onRewardVerify(boolean verified) {
                // A failed verification raises nothing, so no reward event is sent for it.
                if (verified) {
                    sendEvent(5);
                }
            }

            @Override
            public void onAdSkip(float playScale) {
            }

            @Override
            public void onAdClose(float playScale) {
                sendEvent(8);
            }

            @Override
            public void onAdFailed(String reason) {
                // Errors skip sendEvent so they can carry code 5004 together with the SDK's reason
                // text.
                if (adListener != null) {
                    adListener.onADEvent(new ADEvent(9, new Object[]{5004, reason}));
                }
            }
        }, false);
        rewardVideoAd.load();
    }

    @Override
    public void showAD() {
        // Before any load this does nothing and shown stays false; after show() returns, shown is
        // set whatever the SDK then displays.
        if (rewardVideoAd != null) {
            rewardVideoAd.show();
            shown = true;
        }
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    @Override
    public int getECPM() {
        // -1 and a null level mean this adapter gives no price.
        return -1;
    }

    @Override
    public String getECPMLevel() {
        return null;
    }

    @Override
    public int getVideoDuration() {
        return 0;
    }

    @Override
    public void setAdListener(ADListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Verification options and the volume setting are not used by this adapter.
     */
    @Override
    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    @Override
    public void setVolumeOn(boolean volumeOn) {
    }
}
