package ads.model;

import android.content.Context;

import org.json.JSONObject;

import ad.bidding2.AdRequestInfo;
import ad.bidding2.BidItem;

import ads.config2.AdConfig;

import api.callback.Observer2;

/**
 * The optional handler of region-specific device data and app downloads (the SDK's ExHandler, loaded by name in
 * SessionManager): device ids for requests, the download listener of an adapter, the download confirm dialog and the
 * handling of a click on an offer that downloads an app.
 */
public interface DeviceInfoInitializer {

    void initDeviceInfo(Context context);

    String getUniqueId(Context context);

    void fillRequestData(JSONObject requestData, AdConfig config);

    Object createDownloadListener(AdLoader adapter, NetworkAdapter detail, AdPlacementInfo listener);

    int checkDownloadType(AdRequestInfo offer, BidItem placement);

    void openApkConfirmDialog(Context context, AdRequestInfo offer, BidItem placement, Runnable onConfirm);

    void handleOfferClick(Context context, BidItem bidItem, AdRequestInfo offer, String template, String scenario,
            Runnable onDownloadStart, Observer2 listener);
}
