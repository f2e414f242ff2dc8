/*
 * Base listener with no-op ad lifecycle hooks to override, except onHideAd, which by default hides
 * the ad itself.
 */
package ad.event;

import androidx.annotation.NonNull;

import com.solroto.adsdk.model.AdInfo;

public class AdActionListener {
    public void onAdLoad(@NonNull AdInfo adInfo) {
    }

    public void onHideAd(@NonNull AdInfo adInfo) {
        adInfo.hideAd();
    }

    public void onAdShow(@NonNull AdInfo adInfo) {
    }

    public void onAdClose(@NonNull AdInfo adInfo) {
    }

    public void onAdFail(String placementId, String reason) {
    }
}
