/*
 * Splash listener that can also receive readiness updates and render an ad itself from a context,
 * ad info and adapter.
 */
package app.splash;

import ads.model.AdBaseAdapter;
import ads.model.AdInfoBase;

import android.content.Context;

public interface SplashAdShowListener extends SplashAdListener {
    void onAdReady(AdInfoBase info, boolean ready);

    void showAd(Context ctx, AdInfoBase info, AdBaseAdapter adapter);
}
