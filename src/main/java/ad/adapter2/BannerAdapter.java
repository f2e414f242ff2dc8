/*
 * Adapts a BannerView ad loader to the BaseNativeExpressAd mediation interface. loadAD gives the
 * loader the stored placement id and installs a listener that turns the loader's callbacks into
 * numbered ADEvents. It then reports a load start and requests an ad. The mediation ADListener is
 * read from its field each time a callback fires, so setAdListener may come before or after
 * loadAD, and events raised while it is null are dropped. adData is filled when an ad loads and is
 * the only source for getECPM.
 */
package ad.adapter2;

import analytics.StatisticsManager;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.mediation.interfaces.BaseNativeExpressAd;

import ad.bidding.AdError2;
import ads.loader.AdInfo2;
import ads.model.AdInfoBase;
import ads.model.AdBaseAdapter;
import ads.model.AdReporter;
import app.banner.BannerView;
import app.banner.ExtendedBannerListener;
import app.clean.handler.AdEventUtils;
import app.util.StringDecoder;

public final class BannerAdapter extends BaseNativeExpressAd {
    /**
     * Created once in the constructor and reused by every loadAD call; each call replaces its
     * listener.
     */
    public final BannerView bannerLoader;
    public AdInfoBase adData;
    public ADListener adListener;
    /**
     * Holds the posId constructor argument; loadAD hands it to the BannerView before requesting.
     */
    public final String placementId;

    public BannerAdapter(Context context, ADSize adSize, String appId, String posId, String placementId) {
        super(context, adSize, appId, posId, placementId);
        String decode = StringDecoder.decode("");
        String decode2 = StringDecoder.decode("");
        String decode3 = StringDecoder.decode("");
        String decode4 = StringDecoder.decode("");
        this.placementId = posId;
        this.bannerLoader = new BannerView(context);
    }

    @Override // com.qq.e.mediation.interfaces.BaseNativeExpressAd
    public void loadAD(int count) {
        this.bannerLoader.setPlacementId(this.placementId);
        // The listener is set before requestAd so that callbacks raised by the request find it in
        // place.
        this.bannerLoader.setBannerAdListener(new ExtendedBannerListener() {
            @Override // app.banner.ExtendedBannerListener
            public void onAdClicked(AdInfoBase ad) {
                ADListener aDListener = BannerAdapter.this.adListener;
                if (aDListener == null) {
                    return;
                }
                AdEventUtils.showEvent(7, aDListener);
            }

            @Override // app.banner.ExtendedBannerListener
            public void onAdShown(AdInfoBase ad) {
                ADListener aDListener = BannerAdapter.this.adListener;
                if (aDListener == null) {
                    return;
                }
                AdEventUtils.showEvent(6, aDListener);
            }

            @Override // app.banner.ExtendedBannerListener
            public void onAdLoadFailed(AdError2 error) {
                ADListener aDListener = BannerAdapter.this.adListener;
                if (aDListener == null) {
                    return;
                }
                // Failures go out as event 1 with two parameters: a fixed code of -1 and the
                // error's message.
                aDListener.onADEvent(new ADEvent(1, new Object[]{-1, (String) error.message}));
            }

            @Override // app.banner.ExtendedBannerListener
            public void onAdLoaded(AdInfoBase ad) {
                // Stored before the listener check, so getECPM reflects the loaded ad even when no
                // listener is set yet.
                BannerAdapter.this.adData = ad;
                ADListener aDListener = BannerAdapter.this.adListener;
                if (aDListener == null) {
                    return;
                }
                Object[] objArr = new Object[2];
                // The ad is cast to AdInfo2. The event's parameters are its adsourceIndex followed
                // by its adsourcePrice as a Double.
                objArr[0] = ((AdInfo2) ad).adsourceIndex;
                AdInfoBase adInfoBase = BannerAdapter.this.adData;
                objArr[1] = adInfoBase == null ? null : Double.valueOf(((AdInfo2) adInfoBase).adsourcePrice);
                aDListener.onADEvent(new ADEvent(5, objArr));
            }

            @Override // app.banner.ExtendedBannerListener
            public void onAdStateChanged(boolean isLoading, AdInfoBase tracking, boolean isLoaded) {
                // Only isLoaded is recorded, as a string parameter of a statistics event;
                // isLoading and tracking are not used.
                StatisticsManager.INSTANCE.onEventWithParam(StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(isLoaded));
            }

            @Override // app.banner.ExtendedBannerListener
            public void onLoadStart() {
            }

            @Override // app.banner.ExtendedBannerListener
            public void onAdLoaded(Context context, AdInfoBase adInfoBase, AdBaseAdapter adInfoStack) {
            }

            @Override // app.banner.ExtendedBannerListener
            public void onAdShowFailed(AdError2 error) {
            }

            @Override // app.banner.ExtendedBannerListener
            public void onAdClosed(AdInfoBase ad) {
            }
        });
        BannerView bannerLoader = this.bannerLoader;
        AdReporter.report(bannerLoader.placementId, "banner", "load", "start", "");
        bannerLoader.requestAd(false);
        ADListener aDListener = this.adListener;
        if (aDListener == null) {
            return;
        }
        // Sent as soon as requestAd returns, independent of the load callbacks above. Its single
        // parameter is the BannerView itself.
        aDListener.onADEvent(new ADEvent(2, new BannerView[]{this.bannerLoader}));
    }

    @Override // com.qq.e.mediation.interfaces.BaseNativeExpressAd
    public void loadAD(int count, LoadAdParams loadAdParams) {
        // The count and LoadAdParams are ignored; both overloads take the same path.
        loadAD(count);
    }

    @Override // com.qq.e.mediation.interfaces.BaseNativeExpressAd
    public void setAdListener(ADListener listener) {
        this.adListener = listener;
    }

    @Override // com.qq.e.mediation.interfaces.BaseNativeExpressAd
    public void setECPMLevel(String c2SBidLevel) {
    }

    @Override // com.qq.e.mediation.interfaces.BaseNativeExpressAd
    public int getECPM() {
        AdInfoBase adInfoBase = this.adData;
        if (adInfoBase == null) {
            return -1;
        }
        // The price is truncated, not rounded: 12.9 gives 12. Before any load the result is -1.
        return (int) ((AdInfo2) adInfoBase).adsourcePrice;
    }

    /**
     * Video settings are accepted and have no effect.
     */
    @Override // com.qq.e.mediation.interfaces.BaseNativeExpressAd
    public void setMaxVideoDuration(int duration) {
    }

    @Override // com.qq.e.mediation.interfaces.BaseNativeExpressAd
    public void setMinVideoDuration(int duration) {
    }

    @Override // com.qq.e.mediation.interfaces.BaseNativeExpressAd
    public void setVideoOption(VideoOption option) {
    }

    @Override // com.qq.e.mediation.interfaces.BaseNativeExpressAd
    public void setVideoPlayPolicy(int policy) {
    }
}
