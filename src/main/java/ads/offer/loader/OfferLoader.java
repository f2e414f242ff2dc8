/*
 * Loads a bid's offer and readies it for display. The offer comes from JSON cached in shared
 * preferences under the bid's landing URL, or else from a network bid request. loadOffer sets a
 * per-bid loading flag keyed by title plus landing URL, picks cache or network, and passes the
 * parsed BannerAd to requestOffer. requestOffer either hands off to SdkConfig2 when the ad has no
 * ad unit id, or builds a loader, stores it in pendingRequests under the same key and starts it.
 * Completion callbacks reset the flag to false and report through OfferCallback.
 */
package ads.offer.loader;

import ads.config.AdUtils;

import ads.core.AdCache;
import ads.core.OfferTracker;
import ads.core.SdkConfig2;

import ad.bidding2.BannerAd;
import ad.bidding2.BidItem;

import ad.loader.LoadTask;

import event.ErrorInfo;
import error.LoadError;

import app.ad.loader.AdLoadCallbackAdapter;

import app.request3.BidAdRequest;

import ads.loader.SessionManager;

import ads.storage.AdCacheManager;

import ads.util.PrefsUtils;

import sdk.info.DeviceInfo;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.expressad.foundation.d.c;
import com.anythink.expressad.out.b;
import com.anythink.expressad.out.e;
import com.anythink.expressad.reward.b.a;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class OfferLoader {
    /**
     * Lazily created singleton; getInstance is synchronized so only one instance is ever built.
     */
    public static OfferLoader instance;

    /**
     * Application context, so the singleton does not hold on to an activity.
     */
    public Context context;
    /**
     * Keyed by bid title plus landing URL, e.g. "t1" + "u9" gives "t1u9". The value is true while
     * that offer is loading, which lets the loader reject a second concurrent load.
     */
    public ConcurrentHashMap<String, Boolean> loadingStates;
    /**
     * Loaders started by requestOffer, under the same key; each is removed when it reports back.
     */
    public ConcurrentHashMap<String, a> pendingRequests;

    public OfferLoader(Context context) {
        this.context = context.getApplicationContext();
        this.loadingStates = new ConcurrentHashMap<>(3);
        this.pendingRequests = new ConcurrentHashMap<>(2);
    }

    /**
     * Only the first call's context is used; later calls return the existing instance whatever
     * context they pass.
     */
    public static synchronized OfferLoader getInstance(Context context) {
        if (instance == null) {
            instance = new OfferLoader(context);
        }
        return instance;
    }

    /**
     * Returns null when nothing is cached for the landing URL or the cached JSON fails to parse,
     * since parse errors are swallowed. On success, the bid's info is copied onto the ad.
     */
    public final BannerAd loadCachedOffer(BidItem bidItem) {
        String cachedJson = PrefsUtils.getStringPref(this.context, "anythinkadx_file", bidItem.landingUrl, "");
        if (TextUtils.isEmpty(cachedJson)) {
            return null;
        }
        BannerAd bannerAd = null;
        try {
            bannerAd = AdUtils.parseAdResponse(bidItem.landingUrl, new JSONObject(cachedJson));
        } catch (Throwable ignored) {
        }
        if (bannerAd != null) {
            DeviceInfo.copyAdInfo(bidItem, bannerAd);
        }
        return bannerAd;
    }

    public void loadOffer(final BidItem bidItem, final OfferCallback callback) {
        // put returns the previous value, so this one call both marks the key as loading and
        // detects an in-flight load. A second call for the same key fails with 20005.
        if (Boolean.TRUE.equals(this.loadingStates.put(bidItem.title + bidItem.landingUrl, true))) {
            LoadError loadError = new LoadError("20005", "Offer data is loading.");
            ((AdLoadCallbackAdapter) callback).onOfferLoadFailed(null, loadError);
            return;
        }

        this.loadingStates.put(bidItem.title + bidItem.landingUrl, true);
        // Type 4 offers are served only from the cache.
        if (bidItem.next.widthPx != 4) {
            BannerAd bannerAd = null;
            try {
                bannerAd = loadCachedOffer(bidItem);
            } catch (Throwable ignored) {
            }

            // On a cache miss, the network is used; OfferResponseHandler parses and caches the
            // response, then continues into requestOffer.
            if (bannerAd == null) {
                new BidAdRequest(bidItem).load(0, new OfferResponseHandler(this, bidItem, callback));
            } else {
                ((AdLoadCallbackAdapter) callback).onOfferLoaded();
                // The cached path reports onOfferLoaded before requestOffer readies the ad, the
                // same order as the network path.
                requestOffer(bannerAd, bidItem, callback);
            }
        } else {
            BannerAd bannerAd = null;
            try {
                bannerAd = loadCachedOffer(bidItem);
            } catch (Throwable ignored) {
            }
            if (bannerAd == null) {
                // The flag is cleared before failing, so a later retry for this key is not
                // rejected as already loading.
                this.loadingStates.put(bidItem.title + bidItem.landingUrl, false);
                ((AdLoadCallbackAdapter) callback).onOfferLoadFailed(null, new LoadError("30001", "No fill, offer = null!"));
                return;
            }
            DeviceInfo.copyAdInfo(bidItem, bannerAd);

            // The pref key is the placement id plus "_win_notice", e.g. "p1_win_notice"; a value
            // of 1 means event 10 was already dispatched.
            boolean hasWinPixel = PrefsUtils.getIntPref(this.context, "anythinkadx_file", bannerAd.placementId2 + "_win_notice", 0) == 1;

            // The win notice is sent only once per offer.
            if (!hasWinPixel) {
                OfferTracker.dispatchEvent(10, bannerAd, new ErrorInfo(bidItem.iconUrl, ""));
                // Stored in shared preferences, so the flag persists across app restarts.
                PrefsUtils.putIntPref(this.context, "anythinkadx_file", bannerAd.placementId2 + "_win_notice", 1);
            }

            ((AdLoadCallbackAdapter) callback).onOfferLoaded();
            requestOffer(bannerAd, bidItem, callback);
        }
    }

    public final void requestOffer(final BannerAd banner, final BidItem bidItem, final OfferCallback callback) {
        // With no ad unit id, loading is handed to SdkConfig2; its callback clears the flag and
        // reports cached or failed, and the loader below is not built.
        if (TextUtils.isEmpty(banner.adUnitId)) {
            SdkConfig2.getInstance();
            SdkConfig2.load(bidItem.title, false, banner, bidItem.next, new LoadTask.Callback2() {
                @Override
                public void onSuccess() {
                    OfferLoader.this.loadingStates.put(bidItem.title + bidItem.landingUrl, false);
                    if (callback != null) {
                        ((AdLoadCallbackAdapter) callback).onOfferCached(banner, null);
                    }
                }

                @Override
                public void onFailure(LoadError loadError) {
                    OfferLoader.this.loadingStates.put(bidItem.title + bidItem.landingUrl, false);
                    if (callback != null) {
                        ((AdLoadCallbackAdapter) callback).onOfferLoadFailed(banner, loadError);
                    }
                }
            });
            return;
        }
        if (!TextUtils.isEmpty(banner.adMarkup)) {
            b.a = banner.adMarkup;
        }
        // Initialization runs only when d() returns null, so later requests skip it.
        if (com.anythink.expressad.foundation.b.a.b().d() == null) {
            com.anythink.expressad.foundation.b.a.b().a(SessionManager.getInstance().context);
            e.a().a(new HashMap(1), SessionManager.getInstance().context);
        }
        a reward = new a();
        // A duration of 1 passes false and 3 passes true; any other value leaves the loader's
        // default.
        if (bidItem.duration == 1) {
            reward.a(false);
        } else if (bidItem.duration == 3) {
            reward.a(true);
        }

        reward.a(bidItem.title, bidItem.description);
        reward.a(new com.anythink.expressad.videocommon.d.a() {
            @Override
            public final void b(String str) {
            }

            @Override
            public final void f() {
            }

            @Override
            public final void g() {
            }

            @Override
            public final void c() {
            }

            @Override
            public final void d() {
            }

            @Override
            public final void e() {
            }

            @Override
            public final void a() {
            }

            @Override
            public final void a(boolean z, String str, float f) {
            }

            @Override
            public final void b() {
                // Clears the flag and takes the pending loader out of the map. Only if it is
                // present and its b() returns true is the offer reported cached with that loader;
                // otherwise the callback gets failure 30004.
                OfferLoader.this.loadingStates.put(bidItem.title + bidItem.landingUrl, false);
                a request = OfferLoader.this.pendingRequests.remove(bidItem.title + bidItem.landingUrl);
                if (request == null || !request.b()) {
                    if (callback != null) {
                        ((AdLoadCallbackAdapter) callback).onOfferLoadFailed(banner, new LoadError("30004", "Failed to load template content."));
                        return;
                    }
                    return;
                }
                if (callback != null) {
                    ((AdLoadCallbackAdapter) callback).onOfferCached(banner, request);
                }
            }

            @Override
            public final void a(String str) {
                // Clears the state. On an "Offer list is empty" or "APP ALREADY INSTALLED"
                // message, it drops the bid from the memory cache and the stored offer so it is
                // not served again. It then reports 30003 with the message.
                OfferLoader.this.loadingStates.put(bidItem.title + bidItem.landingUrl, false);
                OfferLoader.this.pendingRequests.remove(bidItem.title + bidItem.landingUrl);
                try {
                    if (str != null) {
                        if (str.contains("Offer list is empty") || str.contains("APP ALREADY INSTALLED")) {
                            AdCache.getMemoryInstance().removeBid(bidItem.description, bidItem.priority);
                            AdCacheManager.removeOffer(SessionManager.getInstance().context, bidItem.landingUrl);
                        }
                    }
                } catch (Throwable ignored) {
                }
                if (callback != null) {
                    ((AdLoadCallbackAdapter) callback).onOfferLoadFailed(banner, new LoadError("30003", str));
                }
            }
        });
        // Registered before the load starts, so a completion that fires during the start call
        // still finds it by key.
        this.pendingRequests.put(bidItem.title + bidItem.landingUrl, reward);
        reward.a(c.a(banner.adUnitId));
    }

    /**
     * Receives load progress; the loader casts every instance to AdLoadCallbackAdapter before
     * calling it.
     */
    public interface OfferCallback {
        void onOfferLoaded();

        void onOfferLoadFailed(BannerAd ad, LoadError error);

        void onOfferCached(BannerAd ad, a checker);
    }
}
