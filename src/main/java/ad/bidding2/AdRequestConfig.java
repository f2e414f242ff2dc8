/*
 * Carries the settings for one ad request, and copy produces a new config with the identifying
 * fields and a normalized timeout.
 */
package ad.bidding2;

import android.content.Context;

import java.util.List;

import ads.config2.AdSettingResult;

public final class AdRequestConfig {
    public String placementId;
    public String unitId;
    public List<AdOffer> offers;
    public int requestType;
    public boolean bidding;
    public String adType;
    public long startTime;
    public Context context;
    public long cacheDuration;
    public AdSettingResult sourceConfig;
    public List<AdOffer> backupOffers;
    public long timeoutMillis;

    public AdRequestConfig() {
    }

    /**
     * offers, adType and cacheDuration are not copied and stay at their defaults in the result.
     * backupOffers and sourceConfig are shared references, so changes to that list show in both
     * configs.
     */
    public AdRequestConfig copy() {
        AdRequestConfig copy = new AdRequestConfig();
        copy.placementId = this.placementId;
        copy.unitId = this.unitId;
        copy.context = this.context;
        copy.requestType = this.requestType;
        copy.startTime = this.startTime;
        copy.backupOffers = this.backupOffers;
        copy.sourceConfig = this.sourceConfig;
        // A negative timeout falls back to 10 seconds
        if (this.timeoutMillis < 0) {
            copy.timeoutMillis = 10000;
        } else {
            copy.timeoutMillis = this.timeoutMillis;
        }
        copy.bidding = this.bidding;
        return copy;
    }
}
