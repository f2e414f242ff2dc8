/*
 * Adapts the Ks SDK's interstitial and full-screen video ads to the BaseInterstitialAd mediation
 * interface. The caller sets listeners, then calls loadAd for an interstitial or loadFullScreenAD
 * for a full-screen video. Each load parses posId into a KsScene, requests through KsAdSDK's load
 * manager and keeps the first returned ad in interstitialAd or fullScreenAd. show and
 * showAsPopupWindow present interstitialAd, and showFullScreenAD presents fullScreenAd. Each
 * attaches an interaction listener that relays clicks, closes, exposure and video start or
 * completion to adListener and mediaListener. getECPM and isValid read whichever ad field is set.
 */
package ad.kuaishou.reward;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.ADRewardListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.qq.e.mediation.interfaces.BaseInterstitialAd;

import java.util.List;

import app.sdk.SdkInitializer;
import app.util.StringDecoder;

public class KsInterstitialAdapter extends BaseInterstitialAd {
    public static final int defaultCode = 0;
    /**
     * Set only by a successful loadFullScreenAD and cleared at the start of each such load, so a
     * failed reload leaves it null.
     */
    public KsFullScreenVideoAd fullScreenAd;
    /**
     * Set only by a successful loadAd and cleared at the start of each such load.
     */
    public KsInterstitialAd interstitialAd;
    public final String posId;
    public UnifiedInterstitialADListener adListener;
    public UnifiedInterstitialMediaListener mediaListener;
    /**
     * Play settings passed to showInterstitialAd: sound enabled and landscape off. The full-screen
     * path does not use them.
     */
    public KsVideoPlayConfig videoConfig;
    /**
     * Activity from the constructor. show, both showAsPopupWindow overloads and the no-argument
     * show all present with this activity.
     */
    public Activity activity;

    public KsInterstitialAdapter(Activity activity, String appId, String posId, String extras) {
        super(activity, appId, posId, extras);
        this.videoConfig = new KsVideoPlayConfig.Builder().videoSoundEnable(true).showLandscape(false).build();

        this.activity = activity;
        // The SDK is initialised with appId on every adapter construction, before any load can be
        // requested.
        SdkInitializer.init(appId);
        this.posId = posId;
        Log.d("", StringDecoder.decode("") + appId + StringDecoder.decode("") + posId);

    }

    @Override
    public void close() {
    }

    @Override
    public void destory() {
    }

    @Override
    public int getAdPatternType() {
        return 0;
    }

    @Override
    public int getECPM() {
        // The full-screen ad takes precedence. If both ads are loaded, its eCPM is returned; if
        // neither is loaded, the result is -1.
        if (this.fullScreenAd != null) {
            KsFullScreenVideoAd ad = this.fullScreenAd;

            return ad.getECPM();
        } else {
            return this.interstitialAd != null ? this.interstitialAd.getECPM() : -1;
        }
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
    public boolean isValid() {
        // Because && binds tighter than ||, this reads as (full-screen loaded and still enabled)
        // or (any interstitial loaded); the interstitial's own state is not checked.
        return this.fullScreenAd != null && this.fullScreenAd.isAdEnable() || this.interstitialAd != null;
    }

    @Override
    public void loadAd() {
        // Cleared before the request, so a previous interstitial cannot be shown or counted as
        // valid while the new load is pending or after it fails.
        this.interstitialAd = null;
        long adPositionId;
        try {
            // posId must parse as a decimal long. For example, "123" works, while "abc" or null
            // throws, is reported to adListener as onNoAD with code 5004, and stops the load.
            adPositionId = Long.parseLong(this.posId);
        } catch (Exception e) {
            e.printStackTrace();
            UnifiedInterstitialADListener listener = this.adListener;
            if (listener != null) {
                listener.onNoAD(new AdError(5004, StringDecoder.decode("")));
            }

            return;
        }
        KsScene mKsColoH5AdScene = (new KsScene.Builder(adPositionId)).build();
        // Results arrive through this anonymous listener, which reads the adListener field when
        // each callback fires, not when the request was made.
        KsAdSDK.getLoadManager().loadInterstitialAd(mKsColoH5AdScene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.d("", StringDecoder.decode("") + code + msg);
                UnifiedInterstitialADListener listener = adListener;
                if (listener != null) {
                    listener.onNoAD(new AdError(5004, msg));
                }

            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                // Only the first ad is kept. A null or empty list produces neither onADReceive nor
                // onNoAD, so the caller hears nothing.
                if (list != null && list.size() > 0) {
                    interstitialAd = list.get(0);
                    Log.d("", StringDecoder.decode(""));
                    UnifiedInterstitialADListener listener = adListener;
                    if (listener != null) {
                        listener.onADReceive();
                    }
                }

            }

            @Override
            public void onRequestResult(int adNumber) {
                // The request count is only logged; load success and failure are reported through
                // the other two callbacks.
                Log.d("", StringDecoder.decode("") + adNumber);

            }
        });
    }

    @Override
    public void loadFullScreenAD() {
        // Cleared first, for the same reason as interstitialAd in loadAd: isValid and
        // showFullScreenAD must not see the previous ad.
        this.fullScreenAd = null;

        long adPositionId;
        try {
            adPositionId = Long.parseLong(this.posId);
        } catch (Exception e) {
            e.printStackTrace();
            UnifiedInterstitialADListener listener = this.adListener;
            if (listener != null) {
                listener.onNoAD(new AdError(5004, StringDecoder.decode("")));
            }

            return;
        }
        KsScene mKsColoH5AdScene = (new KsScene.Builder(adPositionId)).build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(mKsColoH5AdScene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.d("", StringDecoder.decode("") + code + msg);
                UnifiedInterstitialADListener listener = adListener;
                if (listener != null) {
                    // SDK load errors use the same code 5004 as a bad posId; the SDK's own code
                    // appears only in the log line.
                    listener.onNoAD(new AdError(5004, msg));
                }

            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                // As with the interstitial load, only the first ad is kept, and a null or empty
                // list triggers no listener call.
                if (list != null && list.size() > 0) {
                    fullScreenAd = list.get(0);
                    Log.d("", StringDecoder.decode(""));
                    UnifiedInterstitialADListener listener = adListener;
                    if (listener != null) {
                        listener.onADReceive();
                    }
                }

            }

            @Override
            public void onRequestResult(int adNumber) {
                Log.d("", StringDecoder.decode("") + adNumber);

            }
        });
    }

    @Override
    public void setAdListener(UnifiedInterstitialADListener listener) {
        // Set this before loading so that load results are reported. All callbacks, including
        // those of ads already shown, read this field when they fire.
        this.adListener = listener;
    }

    /**
     * This setter and the setters below, apart from setMediaListener, accept the value and do
     * nothing. Play behaviour comes only from videoConfig, which is built in the constructor.
     */
    @Override
    public void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy) {
    }

    @Override
    public void setMaxVideoDuration(int duration) {
    }

    @Override
    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        // Receives video start and completion from both show paths.
        this.mediaListener = listener;
    }

    @Override
    public void setMinVideoDuration(int duration) {
    }

    @Override
    public void setRewardListener(ADRewardListener listener) {
    }

    @Override
    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    @Override
    public void setVideoOption(VideoOption option) {
    }

    @Override
    public void setVideoPlayPolicy(int policy) {
    }

    @Override
    public void show() {
        // Delegates to show(Activity) with the stored activity, so only interstitialAd is
        // presented here, never fullScreenAd.
        this.show(this.activity);
    }

    @Override
    public void showAsPopupWindow() {
        this.show(this.activity);
    }

    @Override
    public void showFullScreenAD(Activity activity) {
        // Needs a loaded full-screen ad that the SDK still reports as enabled. Otherwise the
        // method only logs, and no listener is told.
        if (this.fullScreenAd != null && this.fullScreenAd.isAdEnable()) {
            // The interaction listener is attached before showFullScreenVideoAd is called, so
            // callbacks raised while the ad plays are relayed.
            this.fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {


                @Override
                public void onAdClicked() {
                    UnifiedInterstitialADListener listener = adListener;
                    if (listener != null) {
                        listener.onADClicked();
                    }

                    Log.d("", StringDecoder.decode(""));

                }

                @Override
                public void onPageDismiss() {
                    // Dismissal of the full-screen page is reported to the listener as the ad
                    // closing.
                    UnifiedInterstitialADListener listener = adListener;
                    if (listener != null) {
                        listener.onADClosed();
                    }

                    Log.d("", StringDecoder.decode(""));

                }

                // Skips and play errors are only logged and are not forwarded to any listener.
                @Override
                public void onSkippedVideo() {
                    Log.d("", StringDecoder.decode(""));

                }

                @Override
                public void onVideoPlayEnd() {
                    UnifiedInterstitialMediaListener listener = mediaListener;
                    if (listener != null) {
                        listener.onVideoComplete();
                    }

                    Log.d("", StringDecoder.decode(""));

                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    Log.d("", StringDecoder.decode(""));

                }

                @Override
                public void onVideoPlayStart() {
                    UnifiedInterstitialMediaListener listener = mediaListener;
                    if (listener != null) {
                        listener.onVideoStart();
                    }

                    Log.d("", StringDecoder.decode(""));

                }
            });
            // Passes a null play config, unlike the interstitial path, which passes videoConfig.
            this.fullScreenAd.showFullScreenVideoAd(activity, null);
            // Exposure is reported straight after the show call. This interaction listener has no
            // show callback, whereas the interstitial path reports exposure from onAdShow.
            UnifiedInterstitialADListener listener = this.adListener;
            if (listener != null) {
                listener.onADExposure();
            }

        } else {
            Log.d("", StringDecoder.decode(""));
        }
    }

    @Override
    public void showAsPopupWindow(Activity activity) {
        // Ignores the activity argument and presents with the activity captured in the
        // constructor, as show() does.
        this.show(this.activity);
    }

    @Override
    public void show(Activity activity) {
        // Needs a loaded interstitial. Otherwise the method only logs, and no listener is told.
        if (this.interstitialAd != null) {
            this.interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    UnifiedInterstitialADListener listener = adListener;
                    if (listener != null) {
                        listener.onADClicked();
                    }

                    Log.d("", StringDecoder.decode(""));

                }

                @Override
                public void onAdClosed() {
                    // Both onAdClosed and onPageDismiss forward onADClosed, so a listener is
                    // called twice when the SDK fires both for one ad.
                    UnifiedInterstitialADListener listener = adListener;
                    if (listener != null) {
                        listener.onADClosed();
                    }

                }

                @Override
                public void onAdShow() {
                    UnifiedInterstitialADListener listener = adListener;
                    if (listener != null) {
                        listener.onADExposure();
                    }

                }

                @Override
                public void onPageDismiss() {
                    UnifiedInterstitialADListener listener = adListener;
                    if (listener != null) {
                        listener.onADClosed();
                    }

                    Log.d("", StringDecoder.decode(""));

                }

                // Skipping the ad is not forwarded to any listener.
                @Override
                public void onSkippedAd() {
                }

                @Override
                public void onVideoPlayEnd() {
                    UnifiedInterstitialMediaListener listener = mediaListener;
                    if (listener != null) {
                        listener.onVideoComplete();
                    }

                    Log.d("", StringDecoder.decode(""));

                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    Log.d("", StringDecoder.decode(""));

                }

                @Override
                public void onVideoPlayStart() {
                    UnifiedInterstitialMediaListener listener = mediaListener;
                    if (listener != null) {
                        listener.onVideoStart();
                    }

                    Log.d("", StringDecoder.decode(""));

                }
            });
            // Presents with videoConfig, so sound is on and landscape is off for every
            // interstitial.
            this.interstitialAd.showInterstitialAd(activity, this.videoConfig);
        } else {
            Log.d("", StringDecoder.decode(""));
        }

    }
}
