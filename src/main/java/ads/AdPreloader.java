package ads;

import com.solroto.adsdk.model.AdSize;
import com.solroto.adsdk.model.AdType;

import ad.provider.MadStrategyProvider;
import ad.provider.RequestCallbacks;

import strategy.PreloadMode;

/**
 * Loads an ad ahead of its show into the mediation's cache (MadStrategyProvider.requestAd), so the later show uses it.
 */
public final class AdPreloader {

    public static void preloadAd(String placementId, AdSize adSize, AdType adType, PreloadMode mode) {
        MadStrategyProvider.INSTANCE.requestAd(placementId, adSize, adType, RequestCallbacks.DEFAULT);
    }
}
