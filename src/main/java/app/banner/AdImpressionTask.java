/*
 * Reports an impression as successful and hands the tracking info to
 * AdxPreloadManager.dispatchClick. It then posts a second runnable through
 * SessionManager.runOnMainThread that notifies the banner's current listener.
 * BannerView.reportAdLoaded creates it only for adapters without their own impression callback.
 */
package app.banner;

import android.content.Context;

import ad.adx.cache.AdxPreloadManager;
import ad.bidding2.BidUnit;

import ads.loader.AdInfo2;
import ads.loader.SessionManager;
import ads.model.AdLoader;
import ads.util.AdFormatUtil;

public final class AdImpressionTask implements Runnable {
    public final BannerView banner;
    public final BidUnit trackingInfo;
    public final Context context;
    public final AdLoader adObject;
    public final boolean useDownloadCallback;

    public AdImpressionTask(BannerView banner, BidUnit trackingInfo, Context context, AdLoader adObject, boolean useDownloadCallback) {
        this.banner = banner;
        this.trackingInfo = trackingInfo;
        this.context = context;
        this.adObject = adObject;
        this.useDownloadCallback = useDownloadCallback;
    }

    @Override
    public final void run() {
        AdFormatUtil.reportEvent(trackingInfo, "impression", "success", "");
        AdxPreloadManager.getInstance(context).dispatchClick(trackingInfo, adObject.getUnitGroupInfo());

        SessionManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                BannerAdListener mainListener = banner.bannerAdListener;
                if (mainListener != null) {
                    // useDownloadCallback receives the autoShow flag given to reportAdLoaded: true
                    // sends onAdClosed, false sends onAdLoaded.
                    if (adObject != null && useDownloadCallback) {
                        mainListener.onAdClosed(AdInfo2.fromTrackable(adObject));
                    } else {
                        mainListener.onAdLoaded(AdInfo2.fromTrackable(adObject));
                    }
                }

            }
        });
    }

}
