/*
 * Holds the state shared by every loader of one bid item and picks its source by loadMode: 1 uses
 * OfferLoader, 2 uses OfferCacheManager. loadAd starts a load with a callback that writes
 * cachedAd, rewardChecker and loaderHolder back onto this loader. isReady then reads that state,
 * or fetches an already cached offer from the same source. Subclasses add views built from
 * cachedAd and request.
 */
package app.ad.loader;

import ads.core.OfferClickHandler;
import ad.loader.CapChecker;
import ads.offer.loader.OfferLoader;

import error.LoadError;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.expressad.reward.b.a;

import ad.bidding2.BidItem;
import ad.bidding2.BidItemBase;
import ad.bidding2.ExpiryInfo;
import ad.bidding2.TrackingAd;

import listener.AdLoadListener;

import offer.cache.OfferCacheManager;

public abstract class BaseAdLoader {

    public Context context;
    public BidItem request;
    public TrackingAd cachedAd;
    public OfferClickHandler loaderHolder;
    public boolean isLoading;
    /**
     * Any value other than 1 or 2 makes loadAd do nothing and isReady return false.
     */
    public int loadMode;
    /**
     * Once set, this alone decides readiness in mode 1.
     */
    public a rewardChecker;

    public BaseAdLoader(Context context, int source, BidItem request) {
        // The application context outlives an Activity, so the loader keeps no reference to a
        // shorter-lived screen.
        this.context = context.getApplicationContext();
        this.loadMode = source;
        this.request = request;
    }

    // 定制key
    public final String buildKey(TrackingAd ad) {
        // The current time makes keys from different milliseconds differ. For example, title "t",
        // description "d", priority 3, requestId "x" and time 1000 give "td3x1000". Null fields
        // appear as "null".
        return request.title + request.description + request.priority + ad.requestId + System.currentTimeMillis();
    }


    /**
     * Does nothing unless request.next is set. Field names do not match: resultCode
     * goes to sortOrder, bidId to adSource, and so on.
     */
    public final void applyTrackingParams(ReportInfo info) {
        BidItemBase extra = request.next;
        if (extra instanceof BidItemBase) {
            BidItemBase target = (BidItemBase) extra;
            if (target != null) {
                target.sortOrder = info.resultCode;
                target.clickCount = info.placementType;
                target.adSource = info.bidId;
                target.cacheSize = info.sequence;
                target.priority = info.lineCount;
                target.expireTime = info.retryCount;
                target.errorCode = info.pageIndex;
            }
        }
    }


    public final void loadAd(AdLoadListener listener) {
        // loadMode 1 loads through OfferLoader, loadMode 2 through OfferCacheManager
        switch (loadMode) {
            case 1:
                try {
                    // Mode 1 needs a request with a non-empty title and landingUrl; otherwise the
                    // failure is reported at once with code 30001 and no load starts.
                    if (request != null && !TextUtils.isEmpty(request.title) && !TextUtils.isEmpty(request.landingUrl)) {
                        OfferLoader.getInstance(context).loadOffer(request, new AdLoadCallbackAdapter(this, listener));
                    } else {
                        listener.onAdLoadFailed(new LoadError("30001", "bidid、placementid can not be null!"));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    String msg = e.getMessage();
                    listener.onAdLoadFailed(new LoadError("-9999", msg));
                }
                break;
            case 2:
                // Mode 2 passes the request on without checking its fields.
                try {
                    OfferCacheManager.getInstance(context).requestOffer(request, new LoadFailureCallback(this, listener));
                } catch (Throwable e) {
                    e.printStackTrace();
                    String msg = e.getMessage();
                    listener.onAdLoadFailed(new LoadError("-9999", msg));
                }
                break;
        }
    }

    /**
     * Tries the cache lazily, so a ready offer stored by an earlier session can count without
     * calling loadAd.
     */
    public final boolean isReady() {
        switch (loadMode) {
            case 1:
                if (cachedAd == null) {
                    cachedAd = OfferLoader.getInstance(context).loadCachedOffer(request);
                }
                // A checker set by onOfferCached overrides the null and cap checks below.
                if (rewardChecker != null) {
                    return rewardChecker.b();
                }
                return cachedAd != null && CapChecker.isAllReady(cachedAd, request.next);
            case 2:
                if (cachedAd == null) {
                    cachedAd = OfferCacheManager.getInstance(context).loadCachedOffer(request);
                }
                // Mode 2 also needs an ExpiryInfo ad that has not expired; a cached ad of another
                // type always gives false.
                return cachedAd != null && cachedAd instanceof ExpiryInfo && !((ExpiryInfo) cachedAd).isExpired() && CapChecker.isAllReady(cachedAd, request.next);
            default:
                return false;
        }
    }

}
