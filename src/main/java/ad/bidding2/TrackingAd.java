/*
 * Builds the list of tracking URLs for a bid item, choosing which stored values to include by the
 * item's widthPx and, for widthPx 2, also by format. Some values are optional and are added only
 * when non-empty. Others are required, and a missing required value makes the whole result null.
 */
package ad.bidding2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class TrackingAd extends AdRequestInfo {
    public int format;
    public String pageUrl;
    public String adUnit;
    public TrackingUrls trackingInfo;

    /**
     * Collects the tracking URLs for the given item; returns null when a URL
     * required for its type is missing.
     */
    @Override
    public final  List buildTrackingUrls(BidItemBase os) {
        // os must be non-null. widthPx is compared as text, so this matches the integer values 1
        // to 4; any other value adds nothing and returns an empty, non-null list.
        BidItemBase bidItem = os;
        ArrayList<String> trackingUrls = new ArrayList<>();
        // Cleared whenever a required value is empty, and checked once at the end.
        boolean reportDetailTrack = true;

        // Order for 1: refreshValue, urlPrimary, trafficGroupId, sessionId; only the last two are
        // required.
        if (TextUtils.equals(String.valueOf(bidItem.widthPx), "1")) {
            if (!TextUtils.isEmpty(refreshValue)) {
                trackingUrls.add(refreshValue);
            }
            if (!TextUtils.isEmpty(urlPrimary)) {
                trackingUrls.add(urlPrimary);
            }
            if (!TextUtils.isEmpty(trafficGroupId)) {
                trackingUrls.add(trafficGroupId);
            } else {
                reportDetailTrack = false;
            }
            if (!TextUtils.isEmpty(sessionId)) {
                trackingUrls.add(sessionId);
            } else {
                reportDetailTrack = false;
            }

        }

        if (TextUtils.equals(bidItem.widthPx + "", "3")) {
            if (!TextUtils.isEmpty(refreshValue)) {
                trackingUrls.add(refreshValue);
            }
            if (!TextUtils.isEmpty(urlPrimary)) {
                trackingUrls.add(urlPrimary);
            }
            if (!TextUtils.isEmpty(trafficGroupId)) {
                trackingUrls.add(trafficGroupId);
            } else {
                reportDetailTrack = false;
            }
            // Here sessionId is optional and gated by hasSessionId() rather than by an emptiness
            // test.
            if (hasSessionId()) {
                trackingUrls.add(sessionId);
            }
        }

        if (TextUtils.equals(bidItem.widthPx + "", "2")) {
            // Format decides the required value: 1 needs trafficGroupId; 2 and 4 need adUnit but
            // add no URL; 3 needs refreshValue when adSource is "320x50", else trafficGroupId;
            // other formats need nothing. Example: format 2 with an empty adUnit returns null even
            // when urlPrimary is set.
            switch (format) {
                case 1: {
                    if (!TextUtils.isEmpty(trafficGroupId)) {
                        trackingUrls.add(trafficGroupId);
                    } else {
                        reportDetailTrack = false;
                    }
                    break;
                }
                case 2:
                case 4: {

                    if (TextUtils.isEmpty(adUnit)) {
                        reportDetailTrack = false;
                    }
                    break;
                }
                case 3: {
                    if (TextUtils.equals("320x50", bidItem.adSource)) {
                        if (!TextUtils.isEmpty(refreshValue)) {
                            trackingUrls.add(refreshValue);
                        } else {
                            reportDetailTrack = false;
                        }
                    } else if (!TextUtils.isEmpty(trafficGroupId)) {
                        trackingUrls.add(trafficGroupId);
                    } else {
                        reportDetailTrack = false;
                    }
                    break;
                }
            }

            if (!TextUtils.isEmpty(urlPrimary)) {
                trackingUrls.add(urlPrimary);
            }
        }

        if (TextUtils.equals(bidItem.widthPx + "", "4")) {
            // Format 1 never gets refreshValue; trafficGroupId stays required.
            if (1 != format) {
                if (!TextUtils.isEmpty(refreshValue)) {
                    trackingUrls.add(refreshValue);
                }
            }
            if (!TextUtils.isEmpty(urlPrimary)) {
                trackingUrls.add(urlPrimary);
            }

            if (!TextUtils.isEmpty(trafficGroupId)) {
                trackingUrls.add(trafficGroupId);
            } else {
                reportDetailTrack = false;
            }

        }

        if (!reportDetailTrack) {

            return null;
        }



        return trackingUrls;
    }
}
