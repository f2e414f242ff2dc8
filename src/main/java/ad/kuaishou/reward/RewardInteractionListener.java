/*
 * Forwards KsAdSDK reward video playback callbacks to the owner's ADListener, reading it at the
 * time of each call. Play start sends 3 then 4, reward verification 5, a click 6, play end 7 and
 * dismissal 8. A playback error goes through KsRewardAd.sendAdEvent as code 5003, and skip and
 * step callbacks send nothing.
 */
package ad.kuaishou.reward;

import android.util.Log;

import app.clean.handler.AdEventUtils;
import app.util.StringDecoder;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.qq.e.comm.adevent.ADEvent;

public class RewardInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {

    public final KsRewardAd owner;

    public RewardInteractionListener(KsRewardAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        if (owner.adListener != null) {
            // A click is sent directly with a one-element payload rather than through
            // AdEventUtils.
            owner.adListener.onADEvent(new ADEvent(6, new Object[]{""}));
        }
    }

    @Override
    public void onPageDismiss() {
        if (owner.adListener != null) {
            AdEventUtils.showEvent(8, owner.adListener);
        }
    }

    @Override
    public void onRewardVerify() {
        if (owner.adListener != null) {
            owner.adListener.onADEvent(new ADEvent(5, new Object[]{""}));
        }
    }

    @Override
    public void onRewardStepVerify(int i, int i1) {
    }

    @Override
    public void onVideoPlayEnd() {
        if (owner.adListener != null) {
            AdEventUtils.showEvent(7, owner.adListener);
        }
    }

    @Override
    public void onVideoPlayError(int i, int i1) {
        int defaultErrorCode = KsRewardAd.DEFAULT_ERROR_CODE;
        Log.d("", StringDecoder.decode("") + i + StringDecoder.decode("") + i1);

        // No guard is needed here because sendAdEvent checks the listener itself.
        KsRewardAd.sendAdEvent(owner, 5003);
    }

    @Override
    public void onVideoPlayStart() {
        if (owner.adListener != null) {
            // Both events go out in order on every start, 3 before 4.
            AdEventUtils.showEvent(3, owner.adListener);
            AdEventUtils.showEvent(4, owner.adListener);
        }
    }

    @Override
    public void onVideoSkipToEnd(long l) {
    }
}
