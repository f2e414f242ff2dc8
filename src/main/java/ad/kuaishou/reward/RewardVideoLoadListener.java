/*
 * Receives the load result for one KsRewardAd and writes the ad and its expiry straight into the
 * owner's fields, which showAD and getExpireTimestamp then read. Both result callbacks first check
 * owner.released, so once the timeout or an earlier error has fired, late results are dropped.
 */
package ad.kuaishou.reward;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import app.clean.handler.AdEventUtils;
import app.config2.LogUtils;
import app.util.StringDecoder;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

public class RewardVideoLoadListener implements KsLoadManager.RewardVideoAdListener {

    public final KsRewardAd owner;

    public RewardVideoLoadListener(KsRewardAd owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int i, String s) {
        if (owner.released) return;
        // the failure is reported once: the ten-second timeout stays quiet after it
        owner.released = true;
        LogUtils.logDebug(StringDecoder.decode("") + i + StringDecoder.decode("") + s);
        // Uses the same code as the timeout, so listeners see a single failure code for both
        // paths.
        KsRewardAd.sendAdEvent(owner, 5004);
    }

    @Override
    public void onRequestResult(int i) {

    }

    @Override
    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
        if (owner.released) return;
        // A null or empty list neither reports nor sets released, so the timeout still fires; for
        // example, an empty list at 2 s leaves the ad null and 5004 follows at 10 s.
        if (list != null && list.size() > 0) {
            owner.rewardVideoAd = list.get(0);
            // Expiry is 1,800,000 ms (30 minutes) after load on the elapsedRealtime clock, which
            // counts from boot.
            owner.expireTimestamp = SystemClock.elapsedRealtime() + 1800000L;
            if (owner.adListener != null) {
                // Events 1 then 2 are sent only with a listener, but the ad is stored either way.
                AdEventUtils.showEvent(1, owner.adListener);
                AdEventUtils.showEvent(2, owner.adListener);
            }
        }
    }

}
