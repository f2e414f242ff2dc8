/*
 * Serializable bid record of size, priority, creative text, URLs, duration and ids, plus a next
 * reference of type BidItemBase.
 */
package ad.bidding2;

import java.io.Serializable;

public final class BidItem implements Serializable {

    public int height;

    public int priority;

    public int width;

    public String vastXml;

    public String iconUrl;

    public String description;

    public String title;

    public String landingUrl;

    public int duration;

    public String impressionId;

    public BidItemBase next;

    public String requestId;
}
