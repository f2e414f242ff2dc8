/*
 * Performs a one-time cleanup of stored ad data for a loader, on whatever thread runs it. Under
 * the loader's lock it marks the loader as loading. It then removes the entries tied to the
 * loader's cached ad, chosen by that ad's type.
 */
package app.ad.loader;

import ads.core.AdCache;

import ads.storage.AdCacheManager;

import android.content.Context;

import ad.bidding2.BannerAd;
import ad.bidding2.ExpiryInfo;

import ads.util.PrefsUtils;

import offer.cache.OfferCacheKeys;

public final class ImpressionTask implements Runnable {
    public final BaseAdLoader impression;
    public final Context context;

    public ImpressionTask(BaseAdLoader baseAdLoader, Context context) {
        this.impression = baseAdLoader;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Locking on the loader makes the check and set of isLoading atomic, so two tasks for the
        // same loader cannot both pass the guard. Once the flag is set, later runs return at once
        // unless other code clears it.
        synchronized (this.impression) {
            if (this.impression.isLoading) {
                return;
            }
            this.impression.isLoading = true;
            if (this.impression.cachedAd instanceof ExpiryInfo) {
                OfferCacheKeys.getInstance();
                Context context = this.context;
                OfferCacheKeys.getInstance();
                PrefsUtils.removePref(context, "anythink_onlineapi_file", OfferCacheKeys.buildKey(this.impression.request));
            }
            // Only the banner cleanup is inside this catch, so an exception from the preference
            // removal above still propagates out of run.
            try {
                if (this.impression.cachedAd instanceof BannerAd) {
                    AdCache.getMemoryInstance().removeBid(this.impression.request.description, 66);
                    AdCacheManager.getInstance();
                    AdCacheManager.clearCache(this.context, ((BannerAd) this.impression.cachedAd).placementId2);
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
