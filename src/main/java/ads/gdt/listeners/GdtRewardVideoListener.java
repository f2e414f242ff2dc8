/*
 * Bridges rewarded-video SDK callbacks to the adapter's load listener and to the AdTracker stored
 * in its OooO00o field. onADLoad merges the ad's extra values into the adapter's OooO0o map,
 * optionally attaches a download-confirm listener, and reports that data has loaded. onVideoCached
 * reports ready, and errors go to onAdStatusChange. Show, click, reward, completion and close are
 * forwarded to the tracker when it is present. Show also records the ad weakly in the init
 * manager, keyed by request id.
 */
package ads.gdt.listeners;

import android.app.Activity;

import ad.reward.RewardAdCallback;
import ad.reward.RewardAdRequester;

import app.ads2.AdTracker;

import ads.loader.AdInfo2;

import com.anythink.network.gdt.GDTATInitManager;
import com.anythink.network.gdt.GDTATRewardedVideoAdapter;
import com.anythink.network.gdt.GDTDownloadFirmInfo;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class GdtRewardVideoListener implements RewardVideoADListener {
    public final GDTATRewardedVideoAdapter adapter;

    public GdtRewardVideoListener(GDTATRewardedVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onReward(Map<String, Object> map) {
        // The reward map is not read; only the event itself reaches the tracker.
        if (this.adapter.OooO00o != null) {
            ((AdTracker) this.adapter.OooO00o).onReward();
        }
    }

    /**
     * Forwards exactly like the map-taking onReward, so either route gives the tracker one
     * onReward call per invocation.
     */
    public final void onReward() {
        if (this.adapter.OooO00o != null) {
            ((AdTracker) this.adapter.OooO00o).onReward();
        }
    }

    @Override
    public final void onVideoComplete() {
        // Video completion reports the play end, which is separate from onReward.
        if (this.adapter.OooO00o != null) {
            ((AdTracker) this.adapter.OooO00o).onPlayEnd();
        }
    }

    @Override
    public final void onADExpose() {
    }

    @Override
    public final void onADClose() {
        if (this.adapter.OooO00o != null) {
            ((AdTracker) this.adapter.OooO00o).onClosed();
        }
    }

    @Override
    public final void onADClick() {
        if (this.adapter.OooO00o != null) {
            ((AdTracker) this.adapter.OooO00o).onClick();
        }
    }

    @Override
    public final void onError(AdError adError) {
        if (this.adapter.mLoadListener != null) {
            // Concatenating with an empty string turns the int error code into its decimal text.
            this.adapter.mLoadListener.onAdStatusChange(adError.getErrorCode() + "", adError.getErrorMsg());
        }
    }

    @Override
    public final void onADLoad() {
        try {
            // If OooO0O0 is null this call throws; the catch prints the trace and the load is
            // still reported further down.
            Map<String, String> extKeys = this.adapter.OooO0O0.getExts();
            if (extKeys != null) {
                // The map is created lazily and then merged into, so keys from earlier loads stay
                // unless the new extras carry the same key.
                if (this.adapter.OooO0o == null) {
                    this.adapter.OooO0o = new HashMap<>();
                }
                this.adapter.OooO0o.putAll(extKeys);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // The download-confirm listener is attached only when an ad object exists and the
        // adapter's OooO0oO flag is set.
        if (this.adapter.OooO0O0 != null && this.adapter.OooO0oO) {
            this.adapter.OooO0O0.setDownloadConfirmListener(new DownloadConfirmListener() {
                @Override
                public final void onDownloadConfirm(Activity activity, int i, String str,
                                                    DownloadConfirmCallBack downloadConfirmCallBack) {
                    if (GdtRewardVideoListener.this.adapter.OooO00o != null) {
                        // The SDK's string goes in as appInfoUrl and its int as scenes, together
                        // with the callback that completes the confirmation.
                        GDTDownloadFirmInfo firmInfo = new GDTDownloadFirmInfo();
                        firmInfo.appInfoUrl = str;
                        firmInfo.scenes = i;
                        firmInfo.confirmCallBack = downloadConfirmCallBack;
                        AdTracker ad = (AdTracker) GdtRewardVideoListener.this.adapter.OooO00o;
                        RewardAdCallback listener = ad.listener;
                        // Only a listener that is a RewardAdRequester receives the confirmation,
                        // with the tracker's ad converted by AdInfo2.fromTrackable; otherwise the
                        // request is dropped, since instanceof is false for null.
                        if (listener != null && (listener instanceof RewardAdRequester)) {
                            ((RewardAdRequester) listener).loadAd(activity, AdInfo2.fromTrackable(ad.ad), firmInfo);
                        }
                    }
                }
            });
        }
        // Data-loaded is reported only after the extras and the confirm listener are in place, so
        // both are set when the listener reacts.
        if (this.adapter.mLoadListener != null) {
            this.adapter.mLoadListener.onAdDataLoaded();
        }
    }

    @Override
    public final void onVideoCached() {
        if (this.adapter.mLoadListener != null) {
            this.adapter.mLoadListener.onAdReady();
        }
    }

    @Override
    public final void onADShow() {
        try {
            // Register the shown ad under its tracking id
            GDTATInitManager instance = GDTATInitManager.getInstance();
            String tracking = this.adapter.getTrackingInfo().requestId;
            WeakReference<LiteAbstractAD> reference = new WeakReference(this.adapter.OooO0O0);
            // A null manager throws here, and that or any other registration failure is swallowed,
            // so the impression below is still reported.
            Objects.requireNonNull(instance);
            instance.OooO00o.put(tracking, reference);
        } catch (Throwable th) {
        }
        if (this.adapter.OooO00o != null) {
            ((AdTracker) this.adapter.OooO00o).onImpression();
        }
    }
}
