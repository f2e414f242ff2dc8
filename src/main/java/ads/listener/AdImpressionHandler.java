/*
 * Reacts to ad lifecycle callbacks. A loaded ad is shown at once and the display is recorded in
 * the manager's shared store. Hiding an ad asks the manager to check for the next one.
 */
package ads.listener;

import com.solroto.adsdk.model.AdInfo;

import ad.event.AdActionListener;

import kotlin.jvm.internal.Intrinsics;

public final class AdImpressionHandler extends AdActionListener {

    @Override
    public void onAdLoad(AdInfo ad) {
        Intrinsics.checkNotNullParameter(ad, "adInfo");
        ad.showAd();
        // Both values are written after showAd returns: the count is read through the manager and
        // stored plus one, and the time is in wall-clock milliseconds.
        AppInteractionAdManager.store.encode("showCount", AppInteractionAdManager.INSTANCE.getShowCount() + 1);
        AppInteractionAdManager.store.encode("lastShowTime", System.currentTimeMillis());
    }

    @Override
    public void onHideAd(AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        AppInteractionAdManager.INSTANCE.checkNext();
    }
}
