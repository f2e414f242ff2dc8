/*
 * Adapts a Bytedance reward video ad to a mediation BaseRewardAd. loadAD requests an ad through
 * the TTAdNative client and stores the loaded ad and its expiry; showAD then plays it once in the
 * remembered activity and clears the stored ad. SDK load and playback callbacks become numeric
 * ADEvent codes on the registered ADListener, sent through AdEventUtils.showEvent or directly, and
 * failures go through dispatchError as event 9. setAdListener should be called before loading,
 * because every callback skips forwarding when no listener is set.
 */
package ad.adapter;

import app.menu.ActivityUtils;
import app.clean.handler.AdEventUtils;
import ads.csj.TtAdProvider;
import app.config2.LogUtils;
import app.util.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.mediation.interfaces.BaseRewardAd;

import java.lang.ref.WeakReference;

public class RewardVideoAd2 extends BaseRewardAd {
    public static final String TAG;

    public String codeId;
    public TTAdNative ttAdNative;
    public ADListener adListener;
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Set to true by onAdShow and read by hasShown; nothing sets it back to false.
     */
    public boolean shown;
    /**
     * The elapsedRealtime millisecond value at which the loaded ad expires; it stays 0 until a
     * load succeeds.
     */
    public long expireTimestamp;
    /**
     * A weak reference, so holding the adapter does not keep the activity alive; both orientation
     * detection and showAD need the activity to still exist.
     */
    public WeakReference<Activity> activityRef;

    public boolean showDownloadBar = true;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        TAG = RewardVideoAd2.class.getSimpleName();
    }

    public RewardVideoAd2(Context context, String appId, String codeId, String token) {
        super(context, appId, codeId, token);
        // loadAD checks this client for null and, if it is null, returns without reporting
        // anything to the listener.
        this.ttAdNative = TtAdProvider.createAdNative2(context, appId);
        this.activityRef = new WeakReference<>(ActivityUtils.getActivity(context));
        this.codeId = codeId;
        Log.d(TAG, StringDecoder.decode(""));
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public void loadAD() {
        Log.d(TAG, StringDecoder.decode(""));
        if (ttAdNative == null) {
            Log.i(TAG, StringDecoder.decode(""));
            return;
        }
        Activity activity = activityRef.get();
        // 1 is used for portrait and 2 for landscape. A missing activity, resources or
        // configuration falls back to 1.
        int orientation = 1;
        if (activity == null
                || activity.getResources() == null
                || activity.getResources().getConfiguration() == null
                || activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            orientation = 1;
        } else {
            orientation = 2;
        }

        // Requests a 1080x1920 image size whatever the orientation, with no reward name, reward
        // amount or user id.
        AdSlot userID = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName(null)
                .setRewardAmount(0)
                .setUserID(null)
                .setOrientation(orientation)
                .build();
        ttAdNative.loadRewardVideoAd(userID, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.logDebug(StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                // Every load failure is reported as code 5004, whatever code the SDK gave; the SDK
                // code only reaches the log.
                dispatchError(RewardVideoAd2.this, 5004);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.d(TAG, StringDecoder.decode(""));
                // The ad is kept until showAD and event 1 signals the load. The expiry is set 30
                // minutes (1,800,000 ms) past elapsedRealtime, so a load at 1,000,000 expires at
                // 2,800,000.
                rewardVideoAd = ad;
                if (adListener != null) {
                    AdEventUtils.showEvent(1, adListener);
                }
                // 30 分钟之后过期
                expireTimestamp = 30 * 60 * 1000 + SystemClock.elapsedRealtime();

            }

            @Override
            public void onRewardVideoCached() {
                Log.d(TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    AdEventUtils.showEvent(2, adListener);
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.d(TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    AdEventUtils.showEvent(2, adListener);
                }
            }
        });

    }


    @Override
    public void showAD() {
        Log.d(TAG, StringDecoder.decode(""));
        // If there is no loaded ad or the activity is gone, showAD does nothing and sends no
        // event.
        if (rewardVideoAd != null && activityRef.get() != null) {

            //设置下载bar是否显示
            rewardVideoAd.setShowDownLoadBar(showDownloadBar);

            rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.d(TAG, StringDecoder.decode(""));
                    // Marks the ad as shown first, then sends events 3 and 4 in that order.
                    shown = true;
                    if (adListener != null) {
                        AdEventUtils.showEvent(3, adListener);
                        AdEventUtils.showEvent(4, adListener);
                    }
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d(TAG, StringDecoder.decode(""));
                    if (adListener != null) {
                        // The click goes out directly as event 6 with a single empty-string
                        // argument, not through AdEventUtils.
                        adListener.onADEvent(new ADEvent(6, new Object[]{""}));
                    }
                }

                @Override
                public void onAdClose() {
                    Log.d(TAG, StringDecoder.decode(""));
                    if (adListener != null) {
                        AdEventUtils.showEvent(8, adListener);
                    }
                }

                @Override
                public void onVideoComplete() {
                    Log.d(TAG, StringDecoder.decode(""));
                    if (adListener != null) {
                        AdEventUtils.showEvent(7, adListener);
                    }
                }

                @Override
                public void onVideoError() {
                    Log.d(TAG, StringDecoder.decode(""));
                    dispatchError(RewardVideoAd2.this, 5003);
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,
                                           int errorCode, String errorMsg) {
                    Log.d(TAG, StringDecoder.decode(""));
                    // Event 5 is sent only when verification passed; the amount, name and error
                    // details are not forwarded.
                    if (rewardVerify) {
                        if (adListener != null) {
                            adListener.onADEvent(new ADEvent(5, new Object[]{""}));
                        }
                    }
                }

                @Override
                public void onSkippedVideo() {
                    Log.d(TAG, StringDecoder.decode(""));
                }
            });
            rewardVideoAd.showRewardVideoAd(activityRef.get());
            // Clearing the field means each loaded ad can be played once; showing again requires
            // another loadAD.
            rewardVideoAd = null;
        }
    }


    @Override
    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {

    }

    @Override
    public void setAdListener(ADListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    @Override
    public void setVolumeOn(boolean b) {

    }

    @Override
    public int getVideoDuration() {
        return 0;
    }

    /**
     * Always returns -1, and getECPMLevel always returns null; no price is read from the SDK ad.
     */
    @Override
    public int getECPM() {
        return -1;
    }

    @Override
    public String getECPMLevel() {
        return null;
    }

    /**
     * Static so the anonymous SDK listeners can call it with the outer instance. It sends event 9
     * with the numeric code as its only argument, or nothing when no listener is set.
     */
    public static void dispatchError(RewardVideoAd2 ad, int code) {
        if (ad.adListener != null) {
            ad.adListener.onADEvent(new ADEvent(9, new Object[]{code}));
        }
    }
}
