/*
 * Adapts a Baidu banner AdView to the mediation BaseNativeExpressAd contract. The constructor
 * initialises the SDK and creates the AdView for the placement. loadAD then wires the view's
 * callbacks to the mediation ADListener and at once reports the view as loaded. Click, close and
 * show callbacks are forwarded through AdEventUtils.showEvent, and failures go out as ADEvent type
 * 1. Each of these forwards is skipped while no listener is set.
 */
package ads.nativeexpress;

import app.clean.handler.AdEventUtils;

import android.content.Context;
import android.util.Log;

import com.baidu.mobads.sdk.api.AdView;
import com.baidu.mobads.sdk.api.AdViewListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.mediation.interfaces.BaseNativeExpressAd;

import adsdk.AdInitializer;

import app.util.StringDecoder;

import org.json.JSONObject;

public final class BannerExpressAd extends BaseNativeExpressAd {
    public final Context context;
    public AdView adView;
    /**
     * The callbacks read this field when they fire, not when loadAD runs, so a listener set after
     * loadAD still gets later click, close, show and failure events; while it is null those events
     * are dropped.
     */
    public ADListener adListener;

    public BannerExpressAd(Context context, ADSize size, String appId, String placementId, String extra) {
        super(context, size, appId, placementId, extra);
        this.context = context;

        // SDK initialisation with an app resource string runs first, ahead of creating the AdView
        // for the placement id.
        AdInitializer.init(context, context.getString(2131755008));
        this.adView = new AdView(context, placementId);
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public void loadAD(int count) {
        // The count argument is not used; each call sets up the same single banner view and sets
        // its listener again.
        this.adView.setListener(new AdViewListener() {
            // 广告加载成功回调
            @Override
            public void onAdReady(AdView adView) {
                // onAdReady only logs the view's measured width and height separated by a space;
                // it sends no event, because the load event is already sent at the end of loadAD.
                String TAG = StringDecoder.decode("");
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""));
                sb.append(adView.getMeasuredWidth());
                sb.append(' ');
                sb.append(adView.getMeasuredHeight());
                Log.d(TAG, sb.toString());
            }

            // 广告点击回调
            @Override
            public void onAdClick(JSONObject json) {
                ADListener listener = BannerExpressAd.this.adListener;
                if (listener != null) {
                    AdEventUtils.showEvent(6, listener);
                }
            }

            @Override
            public void onAdClose(JSONObject json) {
                ADListener listener = BannerExpressAd.this.adListener;
                if (listener != null) {
                    AdEventUtils.showEvent(7, listener);
                }
            }

            // 广告加载失败回调
            @Override
            public void onAdFailed(String reason) {
                // Failure is reported as ADEvent type 1 with a fixed code of -1 and the SDK's
                // reason text as the message.
                String TAG = StringDecoder.decode("");
                Log.d(TAG, StringDecoder.decode("") + reason);
                ADListener listener = BannerExpressAd.this.adListener;
                if (listener != null) {
                    listener.onADEvent(new ADEvent(1, -1, reason));
                }
            }

            // 广告显示回调
            @Override
            public void onAdShow(JSONObject json) {
                ADListener listener = BannerExpressAd.this.adListener;
                if (listener != null) {
                    AdEventUtils.showEvent(5, listener);
                }
            }

            // 广告切换回调
            @Override
            public void onAdSwitch() {
            }
        });

        // 立即回调加载成功事件，携带 AdView
        ADListener listener = this.adListener;
        // This fires synchronously right after the listener is attached, before the SDK reports
        // ready or failed. setAdListener must therefore be called before loadAD for this type 2
        // event carrying the AdView to be delivered, and a later onAdFailed can still follow it.
        if (listener != null) {
            listener.onADEvent(new ADEvent(2, adView));
        }
    }

    @Override
    public int getECPM() {
        // No price is read from the SDK; -1 is returned for every ad.
        return -1;
    }

    @Override
    public void setAdListener(ADListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAD(int n, LoadAdParams loadAdParams) {
        // The LoadAdParams are ignored and the call behaves exactly like loadAD(n).
        loadAD(n);
    }

    /**
     * This setter and the video setters below are no-ops, so their values never reach the Baidu
     * view.
     */
    @Override
    public void setECPMLevel(String str) {
    }

    @Override
    public void setMaxVideoDuration(int n) {
    }

    @Override
    public void setMinVideoDuration(int n) {
    }

    @Override
    public void setVideoOption(VideoOption videoOption) {
    }

    @Override
    public void setVideoPlayPolicy(int n) {
    }
}
