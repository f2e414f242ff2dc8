/*
 * Adapts a RewardVideoAd to the BaseRewardAd mediation interface. The constructor initializes the
 * ad SDK and builds the ad with a RewardVideoListener that reports back through dispatchEvent.
 * loadAD and showAD then forward to that ad. Events reach the ADListener from setAdListener on the
 * main thread. The listener writes shown and expireTime, which are read back through hasShown and
 * getExpireTimestamp.
 */
package app.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.mediation.interfaces.BaseRewardAd;

import java.lang.ref.WeakReference;

import adsdk.AdInitializer;

import app.util.StringDecoder;

public class RewardVideoAdapter extends BaseRewardAd {

    public static final int EVENT_NONE = 0;
    public Handler mainHandler;

    public String placementId;
    public long expireTime;
    public boolean shown;
    /**
     * The context is held weakly so the adapter does not keep it alive; showAD does nothing once
     * the reference has been cleared.
     */
    public WeakReference<Context> contextRef;

    public ADListener listener;
    public RewardVideoAd rewardVideoAd;

    public RewardVideoAdapter(Context context, String appId, String placementId, String extra) {
        super(context, appId, placementId, extra);
        AdInitializer.initialize(context, appId);
        contextRef = new WeakReference<>(context);
        this.placementId = placementId;
        mainHandler = new Handler(Looper.getMainLooper());
        Log.d("", StringDecoder.decode(""));
        // Must come after contextRef and placementId are assigned, because both are read here.
        rewardVideoAd = new RewardVideoAd(contextRef.get(), this.placementId, new RewardVideoListener(this), false);
    }

    // Delivers the event to the listener on the main thread.
    public static void dispatchEvent(RewardVideoAdapter adapter, int eventType, Object[] params) {
        // Events are always posted, even from the main thread, so they run in the order they were
        // dispatched.
        adapter.mainHandler.post(new AdEventRunnable(adapter, eventType, params));
    }

    @Override
    public void loadAD() {
        Log.d("", StringDecoder.decode(""));
        rewardVideoAd.load();
    }

    @Override
    public void showAD() {
        Log.d("", StringDecoder.decode(""));
        if (contextRef.get() != null) {
            rewardVideoAd.show();
        }
    }

    @Override
    public void setServerSideVerificationOptions(ServerSideVerificationOptions serverSideVerificationOptions) {

    }

    @Override
    public void setVolumeOn(boolean b) {

    }

    @Override
    public long getExpireTimestamp() {
        // This stays zero until the video download succeeds, and then holds an elapsedRealtime
        // timestamp 30 minutes ahead.
        return expireTime;
    }

    @Override
    public int getECPM() {
        // A fixed -1 is returned for every ad, and getECPMLevel returns null.
        return -1;
    }

    @Override
    public String getECPMLevel() {
        return null;
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public int getVideoDuration() {
        return 0;
    }

    @Override
    public void setAdListener(ADListener adListener) {
        this.listener = adListener;
    }
}
