/*
 * Selects which tracking urls an html ad bid must fire and fills macro placeholders in templates.
 * buildTrackingUrls branches on the bid item's widthPx as a code from 1 to 4, and for code 2 also
 * on its adSource size string, adding urls in a fixed order and returning null once any required
 * one is absent. fillTemplate substitutes values from the macros JSON, and getType reports 1.
 */
package ad.bidding2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Tracking urls and macro values for an html ad bid.
 */
public final class ImpressionTracker extends AdRequestInfo<BidItemBase> {
    public String impressionUrl;
    public String completeUrl;
    public String shareUrl;
    public String deeplinkUrl;
    public String resumeUrl;
    public long startTime;
    public String downloadUrl;
    public String macros;
    public long endTime;
    public String landingUrl;
    public int retryAttempts;
    public int trackingFlag;
    public String viewableUrl;
    public String closeUrl;
    public String pauseUrl;
    public String errorUrl;
    public String fallbackPageUrl;
    public String replayUrl;

    @Override
    public final List<String> buildTrackingUrls(BidItemBase htmlAd) {
        BidItemBase htmlAd2 = htmlAd;
        ArrayList arrayList = new ArrayList();
        TextUtils.equals(String.valueOf(htmlAd2.widthPx), "0");
        boolean equals = TextUtils.equals("2", String.valueOf(htmlAd2.widthPx));
        // z: a size-specific url was added; z2: all required urls are present
        boolean z;
        boolean z2;
        if (equals) {
            String str = htmlAd2.adSource;
            int c = -1;
            // Sizes map to the url checked first: 320x90 to clickUrl, 300x250 to viewableUrl,
            // 728x90 to impressionUrl, and every other size to completeUrl. A null adSource throws
            // NullPointerException, as a string switch hashes its value.
            switch (str) {
                case "300x250":
                    c = 1;
                    break;
                case "320x50":
                    c = 3;
                    break;
                case "320x90":
                    c = 0;
                    break;
                case "728x90":
                    c = 2;
                    break;
                default:
                    break;
            }
            // For the three named sizes a missing size url falls back to trafficGroupId, and only
            // both being empty marks the result invalid; for other sizes completeUrl is optional.
            if (c != 0) {
                if (c != 1) {
                    if (c != 2) {
                        if (TextUtils.isEmpty(this.completeUrl)) {
                            z = false;
                        } else {
                            arrayList.add(this.completeUrl);
                            z = true;
                        }
                        z2 = true;
                    } else if (TextUtils.isEmpty(this.impressionUrl)) {
                        if (TextUtils.isEmpty(this.trafficGroupId)) {
                            z = false;
                            z2 = false;
                        } else {
                            arrayList.add(this.trafficGroupId);
                            z = false;
                            z2 = true;
                        }
                    } else {
                        arrayList.add(this.impressionUrl);
                        z = true;
                        z2 = true;
                    }
                } else if (TextUtils.isEmpty(this.viewableUrl)) {
                    if (TextUtils.isEmpty(this.trafficGroupId)) {
                        z = false;
                        z2 = false;
                    } else {
                        arrayList.add(this.trafficGroupId);
                        z = false;
                        z2 = true;
                    }
                } else {
                    arrayList.add(this.viewableUrl);
                    z = true;
                    z2 = true;
                }
            } else if (TextUtils.isEmpty(this.clickUrl)) {
                if (TextUtils.isEmpty(this.trafficGroupId)) {
                    z = false;
                    z2 = false;
                } else {
                    arrayList.add(this.trafficGroupId);
                    z = false;
                    z2 = true;
                }
            } else {
                arrayList.add(this.clickUrl);
                z = true;
                z2 = true;
            }
            // When no size url was added, urlSecondary becomes required: 300x250 with empty
            // viewableUrl but trafficGroupId and urlSecondary set yields [trafficGroupId,
            // urlSecondary], plus urlPrimary if present.
            if (!z) {
                if (!TextUtils.isEmpty(this.urlSecondary)) {
                    arrayList.add(this.urlSecondary);
                } else {
                    z2 = false;
                }
            }
            // urlPrimary is optional in every block and never invalidates the result.
            if (!TextUtils.isEmpty(this.urlPrimary)) {
                arrayList.add(this.urlPrimary);
            }
        } else {
            z2 = true;
        }
        // Code 1 requires urlSecondary, trafficGroupId and sessionId, appended in that order with
        // urlPrimary after urlSecondary.
        if (TextUtils.equals("1", String.valueOf(htmlAd2.widthPx))) {
            if (!TextUtils.isEmpty(this.urlSecondary)) {
                arrayList.add(this.urlSecondary);
            } else {
                z2 = false;
            }
            if (!TextUtils.isEmpty(this.urlPrimary)) {
                arrayList.add(this.urlPrimary);
            }
            if (!TextUtils.isEmpty(this.trafficGroupId)) {
                arrayList.add(this.trafficGroupId);
            } else {
                z2 = false;
            }
            if (!TextUtils.isEmpty(this.sessionId)) {
                arrayList.add(this.sessionId);
            } else {
                z2 = false;
            }
        }
        // Code 3 matches code 1 except that sessionId is required and added only when statusCode
        // is 1.
        if (TextUtils.equals("" + htmlAd2.widthPx, "3")) {
            if (!TextUtils.isEmpty(this.urlSecondary)) {
                arrayList.add(this.urlSecondary);
            } else {
                z2 = false;
            }
            if (!TextUtils.isEmpty(this.urlPrimary)) {
                arrayList.add(this.urlPrimary);
            }
            if (!TextUtils.isEmpty(this.trafficGroupId)) {
                arrayList.add(this.trafficGroupId);
            } else {
                z2 = false;
            }
            if (this.statusCode == 1) {
                if (!TextUtils.isEmpty(this.sessionId)) {
                    arrayList.add(this.sessionId);
                } else {
                    z2 = false;
                }
            }
        }
        // Code 4 requires only trafficGroupId.
        if (TextUtils.equals(String.valueOf(htmlAd2.widthPx), "4")) {
            if (!TextUtils.isEmpty(this.urlPrimary)) {
                arrayList.add(this.urlPrimary);
            }
            if (!TextUtils.isEmpty(this.trafficGroupId)) {
                arrayList.add(this.trafficGroupId);
            } else {
                z2 = false;
            }
        }
        // null, not an empty list, signals a missing required url; the urls gathered so far are
        // discarded.
        return z2 ? arrayList : null;
    }

    /**
     * For each key in the macros JSON, every "{key}" in str becomes the key's value: macros
     * {"w":"300"} turns "size={w}" into "size=300". The key is used as a regex and the value as a
     * replacement string, so regex characters in keys and $ or \ in values are interpreted, not
     * copied. On any failure the string as replaced so far is returned; null or invalid macros
     * leave it unchanged.
     */
    public final String fillTemplate(String str) {
        try {
            JSONObject jSONObject = new JSONObject(this.macros);
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                str = str.replaceAll("\\{" + next + "\\}", jSONObject.optString(next));
            }
            return str;
        } catch (Throwable unused) {
            return str;
        }
    }

    @Override
    public final int getType() {
        return 1;
    }
}
