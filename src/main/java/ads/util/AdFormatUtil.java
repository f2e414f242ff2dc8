/*
 * Static helpers the mediation shares. logEvent and its forwarding aliases write one JSON line per
 * unit event, only while AdReporter.isDebug holds. The price helpers read AdOffer.price and treat
 * a null offer as 0, and addSorted and addOrReplace use those prices to keep offer lists ordered.
 * The token and id builders turn their joined inputs into an MD5 hex string through HashUtil, and
 * toFormat maps request-type codes to format names. No state is kept beyond the version constant.
 */
package ads.util;

import android.content.Context;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.List;
import java.util.UUID;

import ad.bidding2.AdOffer;
import ad.bidding2.BidUnit;

import ads.model.AdReporter;

/**
 * Helpers of the mediation: the log of a unit's request/show events, prices of offers and their ordering, bid tokens,
 * request ids and format names.
 */
public final class AdFormatUtil {

    /**
     * Version written as sdk_ver by buildTpInfo and returned by both version getters.
     */
    public static final String SDK_VERSION = "1.0.0";

    private AdFormatUtil() {
    }

    /**
     * Logs one event (request, request_result, impression, click, close) of the unit the tracking info describes.
     */
    public static void logEvent(BidUnit trackingInfo, String action, String result, String reason) {
        // A null unit or debug logging being off returns before any JSON is built.
        if (trackingInfo == null || !AdReporter.isDebug()) {
            return;
        }
        // Any failure while building the JSON is printed and swallowed, so logging never throws
        // into the caller.
        try {
            JSONObject json = new JSONObject();
            json.put("unitId", trackingInfo.unitId);
            json.put("networkFirmId", trackingInfo.networkFirmId);
            json.put("format", trackingInfo.adFormatName);
            json.put("requestId", trackingInfo.newRequestId);
            json.put("action", action);
            json.put("result", result);
            json.put("reason", reason);
            Log.i("anythink", json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This and the next four methods only forward to logEvent with the same arguments.
     */
    public static void trackEvent(BidUnit trackingInfo, String action, String result, String reason) {
        logEvent(trackingInfo, action, result, reason);
    }

    public static void reportEvent(BidUnit trackingInfo, String action, String result, String reason) {
        logEvent(trackingInfo, action, result, reason);
    }

    public static void report(BidUnit trackingInfo, String action, String result, String reason) {
        logEvent(trackingInfo, action, result, reason);
    }

    public static void track(BidUnit trackingInfo, String action, String result, String reason) {
        logEvent(trackingInfo, action, result, reason);
    }

    public static void logAdEvent(BidUnit trackingInfo, String action, String result, String reason) {
        logEvent(trackingInfo, action, result, reason);
    }

    /**
     * A null offer counts as price 0, so it sorts below any positive bid.
     */
    public static double getPrice(AdOffer offer) {
        return offer != null ? offer.price : 0.0d;
    }

    public static double getScore(AdOffer offer) {
        return getPrice(offer);
    }

    public static double getOfferPrice(AdOffer offer) {
        return getPrice(offer);
    }

    public static double getBidPrice(AdOffer offer) {
        return getPrice(offer);
    }

    /**
     * The winning price: the unit's price when there is a unit, else the given price.
     */
    public static double getBidPrice(AdOffer offer, double fallbackPrice) {
        // Unlike getPrice, a null offer gives the fallback instead of 0.
        return offer != null ? offer.price : fallbackPrice;
    }

    public static double formatPrice(AdOffer offer, double price) {
        // A positive price given by the caller wins; otherwise the offer's own price is used. An
        // offer at 2.5 gives 2.5 for price 0 and 1.2 for price 1.2.
        return price > 0.0d ? price : getPrice(offer);
    }

    /**
     * Inserts the offer by price, highest first (lowest first when ascending).
     */
    public static void addSorted(List<AdOffer> list, AdOffer offer, boolean ascending) {
        // The list must already be in the order requested and the offer must be non-null. The scan
        // stops at the first entry the offer beats, and equal prices do not stop it, so a new
        // offer goes after existing ones of the same price. Descending [5,3,3,1] with 3 stops at
        // index 3, giving [5,3,3,3,1].
        int index = 0;
        while (index < list.size()) {
            double other = getPrice(list.get(index));
            // Ascending stops at the first entry priced above the offer; descending stops at the
            // first entry priced below it.
            if (ascending ? offer.price < other : offer.price > other) {
                break;
            }
            index++;
        }
        list.add(index, offer);
    }

    /**
     * Replaces the offer of the same unit key, or adds it by price.
     */
    public static void addOrReplace(List<AdOffer> list, AdOffer offer, boolean ascending) {
        // Only the first entry with an equal non-null unitKey is removed, and an offer whose
        // unitKey is null never replaces anything. Because the offer is re-added by price, a
        // changed price also moves its position.
        for (int i = 0; i < list.size(); i++) {
            AdOffer old = list.get(i);
            if (old != null && old.unitKey != null && old.unitKey.equals(offer.unitKey)) {
                list.remove(i);
                break;
            }
        }
        addSorted(list, offer, ascending);
    }

    public static String buildBidToken(String placementId, String unitId, long time) {
        // The parts are joined with no separator, so only their concatenation matters, and the
        // same inputs always give the same token.
        return HashUtil.hash(placementId + unitId + time);
    }

    public static String createBidToken(String placementId, String unitId, long time) {
        return buildBidToken(placementId, unitId, time);
    }

    public static String generateId(String placementId, String unitId, long time) {
        return buildBidToken(placementId, unitId, time);
    }

    /**
     * A request id made of the app's package, the placement and the request, unique per call.
     */
    public static StringBuilder format(Context context, String requestId, String placementId, int requestType, int sequence) {
        // A null context hashes an empty package name, and nanoTime makes two calls with equal
        // arguments give different ids.
        String packageName = context != null ? context.getPackageName() : "";
        return new StringBuilder(HashUtil.hash(packageName + requestId + placementId + requestType + sequence + System.nanoTime()));
    }

    public static JSONObject buildTpInfo(Context context, String requestId, String placementId, int requestMode, int sequence) {
        JSONObject json = new JSONObject();
        // If a put fails, the error is printed and the partly filled object is still returned.
        try {
            json.put("req_id", requestId);
            json.put("pl_id", placementId);
            json.put("req_mode", requestMode);
            json.put("seq", sequence);
            json.put("sdk_ver", SDK_VERSION);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static String generateLauncherId(Context context) {
        String packageName = context != null ? context.getPackageName() : "";
        // A random UUID plus the current time makes every call give a new id; a null context is
        // allowed.
        return HashUtil.hash(packageName + UUID.randomUUID() + System.currentTimeMillis());
    }

    public static String getDefaultUnitId(Context context) {
        // Gives an empty string when no default unit id has been stored.
        return PrefsUtils.getStringPref(context, "anythink_sdk", "DEFAULT_UNIT_ID", "");
    }

    /**
     * Name of the ad format a request type ("0" native, "1" reward video, "2" banner, "3" interstitial, "4" splash) stands for.
     */
    public static String toFormat(String requestType) {
        // Null gives an empty string, and an unknown code comes back unchanged, e.g. "7" gives
        // "7".
        if (requestType == null) {
            return "";
        }
        switch (requestType) {
            case "0":
                return "native";
            case "1":
                return "reward";
            case "2":
                return "banner";
            case "3":
                return "inter";
            case "4":
                return "splash";
            default:
                return requestType;
        }
    }

    public static String getFormatName(String formatKey) {
        return toFormat(formatKey);
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static String getAdSdkVersion() {
        return SDK_VERSION;
    }

    public static void setupWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        // Turns on JavaScript and DOM storage for the given WebView, which must be non-null.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
