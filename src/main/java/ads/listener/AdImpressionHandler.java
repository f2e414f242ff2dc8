package ads.listener;

import com.solroto.adsdk.model.AdInfo;

import ad.event.AdActionListener;

import ad.bidding.o000oOoO_2;

public final class AdImpressionHandler extends AdActionListener {

    @Override
    public void onAdLoad(AdInfo ad) {
        o000oOoO_2.OooO(ad, "adInfo");
        ad.showAd();
        // The counter is read from the manager and written back plus one, right after showAd is
        // called.
        AppInteractionAdManager.store.encode("showCount", AppInteractionAdManager.instance.getShowCount() + 1);
        AppInteractionAdManager.store.encode("lastShowTime", System.currentTimeMillis());
    }

    @Override
    public void onHideAd(AdInfo adInfo) {
        o000oOoO_2.OooO(adInfo, "adInfo");
        AppInteractionAdManager.instance.checkNext();
    }
}
