/*
 * Drives the splash ad's small-window phase. Start sets the adapter flag OooO0o, builds a
 * MobrainATSplashEyeAd from the adapter and OooO00o, and gives it the OooO0oo view. When playback
 * in that window finishes, the eye ad's listener gets a successful result.
 */
package ads.mobrain.callback;

import com.anythink.network.mobrain.MobrainATSplashAdapter;
import com.anythink.network.mobrain.MobrainATSplashEyeAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashMinWindowListener;

import app.splash.SplashResultListener;
import splash.ad.SplashAdBase;

public final class SplashMinWindowListener implements GMSplashMinWindowListener {
    public final MobrainATSplashAdapter adapter;

    public SplashMinWindowListener(MobrainATSplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onMinWindowStart() {
        adapter.OooO0o = true;
        adapter.OooO0oO = new MobrainATSplashEyeAd(adapter, adapter.OooO00o);
        adapter.OooO0oO.setSplashView(adapter.OooO0oo);
    }

    @Override
    public final void onMinWindowPlayFinish() {
        // Because of this flag check, a finish event without a prior start produces no result.
        if (adapter.OooO0o) {
            SplashAdBase splashAdBase = adapter.OooO0oO;
            if (splashAdBase != null) {
                SplashResultListener splashEyeAdListener = splashAdBase.getSplashEyeAdListener();
                if (splashEyeAdListener != null) {
                    splashEyeAdListener.onSplashResult(true, "");
                }
            }
        }
    }
}
