/*
 * Adapts a Bytedance splash ad to a mediation BaseSplashAd. fetchAdOnly asks the TTAdNative client
 * for a screen-sized splash and hands it a SplashLoadListener, which stores the returned view in
 * splashView; showAd or showFullScreenAd later places that view in a container. The finished flag
 * is checked and set under this object's monitor, so only the first of dispatchSkip or
 * dispatchError reaches the ADListener. skipView, fetchDelay and timeoutDelay are read during
 * fetch and by the listeners, so they should be set before fetching.
 */
package ad.adapter;

import app.clean.handler.AdEventUtils;
import ads.csj.TtAdProvider;
import app.util.StringDecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.mediation.interfaces.BaseSplashAd;

public class SplashAd2 extends BaseSplashAd {
    public static final String TAG;
    /**
     * Once true it stays true. Later dispatchSkip and dispatchError calls return without an event,
     * and the show and click callbacks withhold events 3 and 4.
     */
    public boolean finished;
    public ADListener adListener;
    public final String codeId;
    public TTAdNative ttAdNative;
    public Context context;

    public View skipView;

    /**
     * fetchDelay 是传给sdk使用的配置值。
     * 范围 [3000，5000]
     */
    public int fetchDelay = 3000;
    // 广告展示后延迟执行 DispatchRunnable 的时间
    public int timeoutDelay = 5000;

    /**
     * 广告有效时长，加载成功后加上当前时间传递给业务方。
     */
    public long expireTimeout = 30 * 60 * 1000;

    public View splashView;
    /**
     * A main-looper handler, so delayed skip dispatches run on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        StringDecoder.decode("");
        TAG = SplashAd2.class.getSimpleName();
    }

    public SplashAd2(Context context, String appId, String codeId, String token) {
        super(context, appId, codeId, token);
        this.ttAdNative = TtAdProvider.createAdNative2(context, appId);
        this.context = context;
        this.codeId = codeId;
    }

    public static void dispatchSkip(SplashAd2 ad) {
        // Only the check-and-set happens under the lock and the listener is called outside it, so
        // two racing callers still produce a single event.
        synchronized (ad) {
            if (ad.finished) return;
            ad.finished = true;
        }
        if (ad.adListener != null) {
            AdEventUtils.showEvent(1, ad.adListener);
        }
    }

    public static void dispatchError(SplashAd2 ad, int code) {
        synchronized (ad) {
            if (ad.finished) return;
            ad.finished = true;
        }
        if (ad.adListener != null) {
            // Errors become event 2 carrying the code, for example 5004 for a failed load or 4011
            // for a timeout.
            ad.adListener.onADEvent(new ADEvent(2, new Object[]{code}));
        }
    }

    @Override
    public void fetchAdOnly() {
        int width = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        int height = context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;

        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .build();

        TTAdNative ttAdNative1 = ttAdNative;
        if (ttAdNative1 != null) {
            // fetchDelay is passed to the SDK as the load timeout in milliseconds. When the client
            // is null, nothing is requested and no callback ever arrives.
            ttAdNative1.loadSplashAd(adSlot, new SplashLoadListener(this), fetchDelay);
        }
    }


    /**
     * 调用此方法无效。
     */
    @Override
    public void setSupportZoomOut(boolean support) {

    }

    @Override
    public void zoomOutAnimationFinish() {

    }

    @Override
    public void setFetchDelay(int delaySec) {
        // Zero keeps the current value; any other value is clamped to [3000, 5000], so 1000
        // becomes 3000 and 8000 becomes 5000.
        if (delaySec == 0) {
            return;
        }
        fetchDelay = delaySec < 3000 ? 3000 : delaySec;
        fetchDelay = fetchDelay > 5000 ? 5000 : fetchDelay;
    }

    @Override
    public void setLoadAdParams(LoadAdParams loadAdParams) {

    }

    @Override
    public void setDeveloperLogo(int i) {

    }

    @Override
    public void setDeveloperLogo(byte[] bytes) {

    }

    @Override
    public void setSkipView(View skipView) {
        // A null argument leaves any earlier skip view in place.
        if (skipView == null) {
            return;
        }
        this.skipView = skipView;
    }

    @Override
    public void setADListener(ADListener adListener) {
        this.adListener = adListener;
    }


    @Override
    public void fetchFullScreenAdOnly() {
        fetchAdOnly();
    }

    @Override
    public void showAd(ViewGroup adContainer) {
        // Does nothing until a load has set splashView; any existing children of the container are
        // removed before the view is added.
        if (adContainer == null || splashView == null) {
            return;
        }
            adContainer.removeAllViews();
            adContainer.addView(splashView);

    }

    @Override
    public void showFullScreenAd(ViewGroup adContainer) {
        if (adContainer == null || splashView == null) {
            return;
        }
        adContainer.removeAllViews();
        adContainer.addView(splashView);
    }

    @Override
    public int getECPM() {
        return -1;
    }

    @Override
    public String getECPMLevel() {
        return null;
    }

    @Override
    public Bitmap getZoomOutBitmap() {
        return null;
    }
}
