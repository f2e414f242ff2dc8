/*
 * Interstitial listener that also receives loadAd and showAd requests, with the context and
 * adapter used for loading.
 */
package app.interstitial;

import android.content.Context;

import ads.model.AdBaseAdapter;
import ads.model.AdInfoBase;

public interface InterstitialLoadListener extends InterstitialListener {
    void loadAd(Context context, AdInfoBase adInfoBase, AdBaseAdapter baseAdapter);

    void showAd(AdInfoBase ad, boolean statistic);
}
