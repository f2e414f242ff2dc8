/*
 * Sends one tracking request for a bid event when both the bid unit and the config allow it. The
 * event type picks a per-unit enable flag and a monitorMap key. ImpressionTracker.sendTracking is
 * called only when that flag is 1 and the configured url is non-empty.
 */
package ad.bidding;

import android.text.TextUtils;

import ad.bidding2.BidRequestReport;
import ad.bidding2.BidUnit;
import ads.config.AdUtils;
import ads.config2.AdConfig;
import ads.config2.AdSettingStore;
import ads.loader.SessionManager;

import org.json.JSONObject;

public final class TrackingTask implements Runnable {
    public final BidRequestReport info;
    public final int type;
    public final ImpressionTracker tracker;
    public final AdConfig config;

    public TrackingTask(ImpressionTracker tracker, BidRequestReport info, int type, AdConfig config) {
        this.tracker = tracker;
        this.info = info;
        this.type = type;
        this.config = config;
    }

    public final void run() {
        // Every Throwable is swallowed, including a non-BidUnit bidInfo or a missing
        // monitorMap, so the task never throws into its executor.
        try {
            // Nothing is sent unless AdSettingStore has settings for the bid's adId.
            if (AdSettingStore.getInstance(SessionManager.getInstance().context).query(this.info.bidInfo.adId) != null) {
                String unitId = ((BidUnit) this.info.bidInfo).uid;
                // An empty unit id stops tracking here.
                if (!TextUtils.isEmpty(unitId)) {
                    String url = null;
                    boolean enabled = false;
                    // Types 18, 19 and 20 share the download flag and url.
                    switch (type) {
                        case 4:
                            // impression
                            if (((BidUnit) this.info.bidInfo).showTrackEnabled == 1) {
                                enabled = true;
                            }
                            url = (String) config.monitorMap.get("show");
                            break;
                        case 6:
                            // click
                            if (((BidUnit) this.info.bidInfo).clickTrackEnabled == 1) {
                                enabled = true;
                            }
                            url = (String) config.monitorMap.get("click");
                            break;
                        case 18:
                        case 19:
                        case 20:
                            // download
                            if (((BidUnit) this.info.bidInfo).downloadTrackEnabled == 1) {
                                enabled = true;
                            }
                            url = (String) config.monitorMap.get("dl");
                            break;
                        // Any other type leaves enabled false, so it never sends anything.
                        default:
                            break;
                    }
                    // Example: type 19 with downloadTrackEnabled 1 and a non-empty "dl" entry
                    // sends; with downloadTrackEnabled 0, or no "dl" entry, nothing is sent.
                    if (enabled && !TextUtils.isEmpty(url)) {
                        JSONObject requestJson = AdUtils.buildRequestJson();
                        ImpressionTracker shared = ImpressionTracker.instance;
                        requestJson.toString();
                        this.info.toJson().toString();
                        // The request body and the bid info are each serialized to JSON strings
                        // and passed along with the event type, url and unit id.
                        String requestData = requestJson.toString();
                        String bidData = this.info.toJson().toString();
                        ImpressionTracker.sendTracking(tracker, type, url, requestData, bidData, unitId, (BidUnit) this.info.bidInfo);
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

}
