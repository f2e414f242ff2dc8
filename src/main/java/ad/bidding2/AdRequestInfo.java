/*
 * Abstract, serializable record of one ad offer's texts, urls, counters and control info, shared
 * by concrete ad kinds that each supply a type code and a way to turn a bid item into tracking
 * urls. The final helpers only read fields, so their results depend on whatever callers assigned
 * before.
 */
package ad.bidding2;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public abstract class AdRequestInfo<T extends BidItemBase> implements Serializable {
    public String adFormat;
    public String requestId;
    public String urlPrimary;
    public String urlSecondary;
    public String adMarkup;
    public String contentUrl;
    public String bidResponse;
    public String creativeId;
    public String urlTertiary;
    public String trafficGroupId;
    public String title;
    public String asId;
    public BidItemBase nextAd;
    public String extra1;
    public String extraString;
    public String fallbackUrl;
    public String refreshValue;
    public String sessionId;
    public String iconUrl;
    public String placementId;
    public int width;
    public int maxRetry;
    public int retryCount;
    public int statusCode;
    public String offerId;
    public String packageName;
    public String description;
    public int rating;
    public String fullUrl;
    public int unitType;
    public String thirdPartyLogoUrl;
    public String cta;
    public String videoUrl;
    public String storeUrl;
    public int linkType;
    public String clickUrl;
    public String deeplink;
    public int crtType;
    public String imageList;
    public int offerFirmId;
    public String jumpUrl;
    public String appName;
    public String publisher;
    public String appVersion;
    public String privacy;
    public String permission;
    public ControlInfo ctrl;
    public String clickMessage;

    /**
     * Builds tracking urls for the given bid item; ImpressionTracker returns null when a url it
     * requires is missing.
     */
    public abstract List<String> buildTrackingUrls(T t);

    public abstract int getType();

    /**
     * Identity is the offer id alone, so it is null when offerId was never set.
     */
    public final String getIdentity() {
        return offerId;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so each of creativeId, fallbackUrl and iconUrl
     * must be a non-empty string.
     */
    public final boolean hasRequiredUrls() {
        return !TextUtils.isEmpty(creativeId) && !TextUtils.isEmpty(creativeId) && !TextUtils.isEmpty(fallbackUrl) && !TextUtils.isEmpty(iconUrl);
    }

    public final boolean hasSessionId() {
        return !TextUtils.isEmpty(sessionId);
    }
}
