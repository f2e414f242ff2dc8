package ad.bidding2;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Base for bid request data. Subclasses give a type code and build tracking urls from a bid item
 * of type T.
 */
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

    public abstract List<String> buildTrackingUrls(T t);

    public abstract int getType();

    /**
     * True only when creativeId, fallbackUrl and iconUrl are all non-empty. Null counts as empty.
     */
    public final boolean hasRequiredUrls() {
        return !TextUtils.isEmpty(creativeId) && !TextUtils.isEmpty(creativeId) && !TextUtils.isEmpty(fallbackUrl) && !TextUtils.isEmpty(iconUrl);
    }

    /**
     * Both null and "" give false.
     */
    public final boolean hasSessionId() {
        return !TextUtils.isEmpty(sessionId);
    }
}
