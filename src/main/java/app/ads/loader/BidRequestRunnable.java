/*
 * Builds one header-bid token request for a single offer and reports the outcome to the session's
 * callback. The offer's network type chooses a banner, interstitial or rewarded request, each
 * built from the session's request context and its request type as a string. A built request with
 * a non-empty token is reported as success together with the request. A type with no request, or a
 * build that throws JSONException, is reported as failure code 2, and an empty token as failure
 * code 4. With no callback set, the outcome is dropped.
 */
package app.ads.loader;

import android.text.TextUtils;

import ad.bidding2.AdOffer;
import ads.bidding.BannerBidRequest;
import ads.bidding.BidRequest;
import ads.bidding.InterstitialBidRequest;
import ads.bidding.RewardedBidRequest;
import ads.model.BidAdapter;

public final class BidRequestRunnable implements Runnable {

    /**
     * Session whose requestConfig supplies the context and request type, and whose callback
     * receives the result.
     */
    public final BidSession bidContext;
    public final AdOffer bidRequest;
    /**
     * Passed unchanged into the built request.
     */
    public final BidAdapter listener;

    public BidRequestRunnable(BidSession bidSession, AdOffer adOffer, BidAdapter bidAdapter) {
        bidContext = bidSession;
        bidRequest = adOffer;
        listener = bidAdapter;
    }

    @Override
    public final void run() {
        BidRequest bidRequest2;
        // Pick the bid request type and its variant by network type
        try {
        switch (bidRequest.networkType) {
            case 1:
                BidSession bidSession = bidContext;
                // The last argument is the variant. Banner types 1, 6, 14 and 32 use variants 1,
                // 2, 0 and 3, interstitial types 8 and 50 use 0 and 1, and rewarded type 13 takes
                // none.
                bidRequest2 = new BannerBidRequest(bidSession.requestConfig.context, String.valueOf(bidSession.requestConfig.requestType), bidRequest, listener, 1);
                break;
            case 6:
                BidSession bidSession2 = bidContext;
                bidRequest2 = new BannerBidRequest(bidSession2.requestConfig.context, String.valueOf(bidSession2.requestConfig.requestType), bidRequest, listener, 2);
                break;
            case 8:
                BidSession bidSession3 = bidContext;
                bidRequest2 = new InterstitialBidRequest(bidSession3.requestConfig.context, String.valueOf(bidSession3.requestConfig.requestType), bidRequest, listener, 0);
                break;
            case 13:
                BidSession bidSession4 = bidContext;
                bidRequest2 = new RewardedBidRequest(bidSession4.requestConfig.context, String.valueOf(bidSession4.requestConfig.requestType), bidRequest, listener);
                break;
            case 14:
                BidSession bidSession5 = bidContext;
                bidRequest2 = new BannerBidRequest(bidSession5.requestConfig.context, String.valueOf(bidSession5.requestConfig.requestType), bidRequest, listener, 0);
                break;
            case 32:
                BidSession bidSession6 = bidContext;
                bidRequest2 = new BannerBidRequest(bidSession6.requestConfig.context, String.valueOf(bidSession6.requestConfig.requestType), bidRequest, listener, 3);
                break;
            case 50:
                BidSession bidSession7 = bidContext;
                bidRequest2 = new InterstitialBidRequest(bidSession7.requestConfig.context, String.valueOf(bidSession7.requestConfig.requestType), bidRequest, listener, 1);
                break;
            // Any other network type leaves no request, so it is reported below as failure code 2.
            default:
                bidRequest2 = null;
                break;
        }
        } catch (org.json.JSONException e) {
            // A request whose parameters cannot be built fails like an unsupported network.
            bidRequest2 = null;
        }
        // Each branch returns right after its single callback, so exactly one outcome is reported
        // per run.
        if (bidRequest2 == null) {
            BidSession.BidSessionCallback bidSessionCallback = bidContext.callback;
            if (bidSessionCallback != null) {
                bidSessionCallback.onBidFailure(2, bidRequest);
                return;
            }
            return;
        }
        String bidToken = bidRequest2.getBidToken();
        // TextUtils.isEmpty counts both null and "" as empty, so either one falls through to
        // failure code 4.
        if (!TextUtils.isEmpty(bidToken)) {
            BidSession.BidSessionCallback bidSessionCallback2 = bidContext.callback;
            if (bidSessionCallback2 != null) {
                bidSessionCallback2.onBidSuccess(bidRequest, bidRequest2);
                return;
            }
            return;
        }
        // HeaderBidCallback maps code 4 to the empty-token message with status -2.
        BidSession.BidSessionCallback bidSessionCallback3 = bidContext.callback;
        if (bidSessionCallback3 != null) {
            bidSessionCallback3.onBidFailure(4, bidRequest);
        }
    }
}
