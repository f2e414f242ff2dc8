/*
 * Restarts the loader's reload timer for a freshly loaded ad when its price takes over. After the
 * guard checks, it records the price and requestId on the loader, cancels any running
 * LoadCountDownTimer and starts a new one for the ad's offer.
 */
package ad.bidding;

import android.text.TextUtils;

import ad.bidding2.AdOffer;
import ad.bidding2.BidUnit;
import ads.model.AdLoader;

public final class TimerStartTask implements Runnable {
    public final BaseAdHandler loader;
    public final AdLoader adRequest;
    public final double price;
    public final String requestId;

    public TimerStartTask(BaseAdHandler loader, AdLoader adRequest, double price, String requestId) {
        this.loader = loader;
        this.adRequest = adRequest;
        this.price = price;
        this.requestId = requestId;
    }

    public final void run() {
        BidUnit trackingInfo = this.adRequest.getTrackingInfo();
        AdOffer offer = this.adRequest.getUnitGroupInfo();
        if (trackingInfo != null && offer != null) {
            if (!offer.isClicked()) {
                if (!TextUtils.equals(trackingInfo.requestType, "2") && !TextUtils.equals(trackingInfo.requestType, "4")) {
                    // Skipped only when the same requestId already holds a strictly higher price.
                    // Example: with 1.5 current for request a, 1.0 for a is skipped, while 1.5 or
                    // 2.0 for a, or 1.0 for b, restarts the timer.
                    if (!(this.loader.currentPrice > this.price && this.loader.currentRequestId.equals(this.requestId))) {
                        if (trackingInfo.networkFirmId != 35) {
                            this.loader.currentPrice = this.price;
                            this.loader.currentRequestId = this.requestId;
                            if (this.loader.timer != null) {
                                this.loader.timer.cancel();
                                this.loader.timer = null;
                            }
                            // offer.loadTime is both duration and tick interval; ticks are
                            // ignored, so only expiry triggers the reload.
                            this.loader.timer = new LoadCountDownTimer(offer.loadTime, offer.loadTime, offer, trackingInfo);
                            this.loader.timer.start();
                        }
                    }
                }
            }
        }
    }
}
