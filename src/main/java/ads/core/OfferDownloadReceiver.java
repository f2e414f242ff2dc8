package ads.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import ad.bidding2.AdRequestInfo;

import event.ErrorInfo;

import rxdb.DatabaseProvider;

/**
 * Local receiver of the download and install progress of clicked offers: each action raises the
 * matching tracking event of the offer cached under the offer id of the intent, with the click id
 * as the detail.
 */
public class OfferDownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String offerId = intent.getStringExtra("receiver_extra_offer_id");
        String clickId = intent.getStringExtra("receiver_extra_click_id");
        if (action == null || TextUtils.isEmpty(offerId)) {
            return;
        }
        final int eventType;
        switch (action) {
            case "action_offer_download_start":
                eventType = 18;
                break;
            case "action_offer_download_end":
                eventType = 19;
                break;
            case "action_offer_install_start":
                eventType = 20;
                break;
            case "action_offer_install_successful":
                eventType = 21;
                break;
            default:
                return;
        }
        AdCache adCache = AdCache.getInstance(context);
        AdRequestInfo offer = (AdRequestInfo) ((ConcurrentHashMap) adCache.secondary).get(offerId);
        if (offer == null) {
            return;
        }
        ErrorInfo errorInfo = new ErrorInfo("", "");
        DatabaseProvider provider = new DatabaseProvider(1);
        errorInfo.statusInfo = provider;
        provider.helper = clickId;
        OfferTracker.dispatchEvent(eventType, offer, errorInfo);
    }
}
