/*
 * Adapts a SplashAd2 loader to the BaseSplashAd mediation interface. The constructor builds the
 * loader with a listener that converts its callbacks into numbered ADEvents for whatever
 * ADListener is set at that moment. fetchAdOnly registers the screen size as extra parameters for
 * the loader's placement and then loads. showAd and showFullScreenAd both show into the given
 * container on the current top activity. adData, set when an ad loads, feeds the eCPM getters.
 */
package ad.adapter2;

import analytics.StatisticsManager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.mediation.interfaces.BaseSplashAd;

import java.util.HashMap;

import ad.bidding.AdError2;
import ad.bidding.ExtraParamsManager;
import ads.loader.AdInfo2;
import ads.model.AdInfoBase;
import ads.model.AdBaseAdapter;
import app.clean.handler.AdEventUtils;
import app.config2.ActivityHelper;
import app.splash.LoadedAd;
import app.splash.SplashAd2;
import app.splash.SplashAdShowListener;
import app.util.StringDecoder;

public final class SplashAdapter extends BaseSplashAd {
    public final Context context;
    public AdInfoBase adData;
    public ADListener adListener;
    public final SplashAd2 loader;
    /**
     * Fixed at 1800000 ms (thirty minutes). It is added to the current elapsedRealtime to form the
     * expiry sent on load state changes.
     */
    public final long timeoutMillis;

    @Override // com.qq.e.mediation.interfaces.BaseSplashAd
    public void zoomOutAnimationFinish() {
    }

    public final Context getContext() {
        return this.context;
    }

    public SplashAdapter(Context context, String appId, String posId, String placementId) {
        super(context, appId, posId, placementId);
        String decode = StringDecoder.decode("");
        String decode2 = StringDecoder.decode("");
        String decode3 = StringDecoder.decode("");
        this.context = context;
        this.timeoutMillis = 1800000L;
        // The loader is tied to posId, and its listener is fixed here for the adapter's lifetime.
        this.loader = new SplashAd2(context, posId, new SplashAdShowListener() {
            @Override // app.splash.SplashAdShowListener
            public void onLoadStateChanged(boolean state) {
                ADListener aDListener = SplashAdapter.this.adListener;
                if (aDListener == null) {
                    return;
                }
                // Event 7 carries one Long expiry whatever the state value. For example, at an
                // elapsedRealtime of 10000 it is 1810000.
                aDListener.onADEvent(new ADEvent(7, new Long[]{Long.valueOf(SystemClock.elapsedRealtime() + SplashAdapter.this.timeoutMillis)}));
            }

            @Override // app.splash.SplashAdShowListener
            public void onAdLoadFailed(AdError2 error) {
                ADListener aDListener = SplashAdapter.this.adListener;
                if (aDListener == null) {
                    return;
                }
                // Load failures become event 2, with code -1 and the error's message.
                aDListener.onADEvent(new ADEvent(2, new Object[]{-1, (String) error.message}));
            }

            @Override // app.splash.SplashAdShowListener
            public void onAdDataLoaded(AdInfoBase tracking, LoadedAd ad) {
                ADListener aDListener = SplashAdapter.this.adListener;
                if (aDListener == null) {
                    return;
                }
                AdEventUtils.showEvent(1, aDListener);
            }

            @Override // app.splash.SplashAdShowListener
            public void onAdLoadTimeout() {
            }

            @Override // app.splash.SplashAdShowListener
            public void onAdLoaded(AdInfoBase tracking) {
                // Stored before the listener check so the eCPM getters work even without a
                // listener.
                SplashAdapter.this.adData = tracking;
                ADListener aDListener = SplashAdapter.this.adListener;
                if (aDListener == null) {
                    return;
                }
                Object[] objArr = new Object[2];
                // A null tracking gives null for both parameters, since adData was just set to the
                // same value.
                objArr[0] = tracking == null ? null : Integer.valueOf(((AdInfo2) tracking).adsourceIndex);
                AdInfoBase adInfoBase = SplashAdapter.this.adData;
                objArr[1] = adInfoBase == null ? null : Double.valueOf(((AdInfo2) adInfoBase).adsourcePrice);
                aDListener.onADEvent(new ADEvent(6, objArr));
            }

            @Override // app.splash.SplashAdShowListener
            public void onAdShown(AdInfoBase tracking) {
                ADListener aDListener = SplashAdapter.this.adListener;
                if (aDListener == null) {
                    return;
                }
                AdEventUtils.showEvent(4, aDListener);
            }

            @Override // app.splash.SplashAdShowListener
            public void onAdReady(AdInfoBase tracking, boolean isReady) {
                // Only isReady is recorded, as a string parameter of a statistics event.
                StatisticsManager.INSTANCE.onEventWithParam(StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(isReady));
            }

            @Override // app.splash.SplashAdShowListener
            public void showAd(Context context2, AdInfoBase adInfoBase, AdBaseAdapter adInfoStack) {
            }
        });
    }

    @Override // com.qq.e.mediation.interfaces.BaseSplashAd
    public void fetchAdOnly() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Width and height are taken from the application context's display metrics in pixels,
        // under two keys given by StringDecoder.
        hashMap.put(StringDecoder.decode(""), Integer.valueOf(this.context.getApplicationContext().getResources().getDisplayMetrics().widthPixels));
        hashMap.put(StringDecoder.decode(""), Integer.valueOf(this.context.getApplicationContext().getResources().getDisplayMetrics().heightPixels));
        SplashAd2 splashAd2 = this.loader;
        // The size map is stored under the loader's placementId before loadAd runs, so it is
        // already present when the load begins.
        ExtraParamsManager.getInstance().putItem(splashAd2.placementId, hashMap);
        this.loader.loadAd(false);
    }

    @Override // com.qq.e.mediation.interfaces.BaseSplashAd
    public void fetchFullScreenAdOnly() {
        // Full-screen fetching shares the same path and the same size parameters.
        fetchAdOnly();
    }

    @Override // com.qq.e.mediation.interfaces.BaseSplashAd
    public int getECPM() {
        AdInfoBase adInfoBase = this.adData;
        if (adInfoBase == null) {
            return -1;
        }
        // The price is truncated: 3.99 gives 3. Before an ad loads the result is -1.
        return (int) ((AdInfo2) adInfoBase).adsourcePrice;
    }

    @Override // com.qq.e.mediation.interfaces.BaseSplashAd
    public String getECPMLevel() {
        AdInfoBase adInfoBase = this.adData;
        String num = adInfoBase == null ? null : Integer.valueOf(((AdInfo2) adInfoBase).ecpmLevel).toString();
        // An empty string, not null, is returned when no ad has loaded.
        return num == null ? "" : num;
    }

    @Override // com.qq.e.mediation.interfaces.BaseSplashAd
    public void setADListener(ADListener listener) {
        this.adListener = listener;
    }

    @Override // com.qq.e.mediation.interfaces.BaseSplashAd
    public void setDeveloperLogo(byte[] data) {
    }

    @Override // com.qq.e.mediation.interfaces.BaseSplashAd
    public void setDeveloperLogo(int resId) {
    }

    /**
     * Fetch delay, logos, skip view, zoom-out and load params are accepted but have no effect.
     */
    @Override // com.qq.e.mediation.interfaces.BaseSplashAd
    public void setFetchDelay(int time) {
    }

    @Override // com.qq.e.mediation.interfaces.BaseSplashAd
    public void setLoadAdParams(LoadAdParams loadAdParams) {
    }

    @Override // com.qq.e.mediation.interfaces.BaseSplashAd
    public void setSkipView(View skipView) {
    }

    @Override // com.qq.e.mediation.interfaces.BaseSplashAd
    public void setSupportZoomOut(boolean z) {
    }

    @Override // com.qq.e.mediation.interfaces.BaseSplashAd
    public void showAd(ViewGroup adContainer) {
        // With no top activity the call returns without showing anything and without sending any
        // event.
        Activity topActivity = ActivityHelper.getTopActivity();
        if (topActivity == null) {
            return;
        }
        this.loader.showAd(topActivity, adContainer);
    }

    @Override // com.qq.e.mediation.interfaces.BaseSplashAd
    public void showFullScreenAd(ViewGroup adContainer) {
        // Behaves the same as showAd: the container is passed through, and a missing top activity
        // cancels the show.
        Activity topActivity = ActivityHelper.getTopActivity();
        if (topActivity == null) {
            return;
        }
        this.loader.showAd(topActivity, adContainer);
    }

    @Override // com.qq.e.mediation.interfaces.BaseSplashAd
    public Bitmap getZoomOutBitmap() {
        // No zoom-out bitmap is ever provided.
        return null;
    }
}
