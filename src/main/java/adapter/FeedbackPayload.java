package adapter;

import android.view.View;

import ads.model.AdLoader;

import app.banner.BannerView;

import ad.event.AdEventListener;

/**
 * Base of a banner network adapter: gives the loaded banner's view, and reports the banner's impression, click and close
 * to the event listener the BannerView sets.
 */
public abstract class FeedbackPayload extends AdLoader {

    public AdEventListener mImpressionEventListener;
    public BannerView mATBannerView;

    public abstract View getBannerView();

    public void setAdEventListener(AdEventListener listener) {
        this.mImpressionEventListener = listener;
    }

    public void setATBannerView(BannerView bannerView) {
        this.mATBannerView = bannerView;
    }

    @Override
    public boolean isAdReady() {
        return getBannerView() != null;
    }
}
