/*
 * Parses a bid result from JSON and sends the follow-up win, loss and result notifications.
 * reportWin and reportLoss run under the object lock and share the sendWinUrl flag, so at most one
 * of them gets past its guard per instance; notifyBidResult is separate and has no guard. URL
 * macros such as ${AUCTION_PRICE} are filled in before each request goes out through
 * FixedUrlRequest.
 */
package ad.bidding2;

import android.text.TextUtils;

import app.request.FixedUrlRequest;

import ad.adx.cache.ReportSender;

import org.json.JSONObject;

import ads.core.AdCache;

public final class BidResponse extends AdResultInfo {

    /**
     * Starts from is_send_winurl, so a true value there stops both report methods at once.
     */
    public boolean sendWinUrl;

    public int errCode;
    public String currency;
    public String unitId;
    public int nwFirmId;

    public long expireTime;
    public long outDataTime;
    public String offerData;

    public String tpBidId;
    public String burlWin;
    public String adSourceId;
    public double curRate;
    public boolean ignoreExpire;
    /**
     * Returns null rather than throwing when the JSON is invalid or any step fails. Absent keys
     * take org.json defaults: empty strings, 0, false, and NaN for cur_rate; price falls back to 0
     * only when its key is absent.
     */
    public static BidResponse parse(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);

            boolean isSuccess = jsonObject.optInt("is_success")==1;
            String adid = jsonObject.optString("bid_id");
            double price = jsonObject.has("price") ? jsonObject.optDouble("price") : 0;
            String adMarkup = jsonObject.optString("nurl");
            String nativeAd = jsonObject.optString("lurl");
            String creativeUrl = jsonObject.optString("burl");
            String videoVastXml = jsonObject.optString("err_msg");

            BidResponse bidAd = new BidResponse(isSuccess, price, adid, adMarkup, nativeAd, creativeUrl, videoVastXml);

            bidAd.currency = jsonObject.optString("cur");
            bidAd.unitId = jsonObject.optString("unit_id");
            bidAd.nwFirmId = jsonObject.optInt("nw_firm_id");
            bidAd.errCode = jsonObject.optInt("err_code");
            bidAd.expireTime = jsonObject.optLong("expire");
            bidAd.outDataTime = jsonObject.optLong("out_data_time");
            bidAd.sendWinUrl = jsonObject.optBoolean("is_send_winurl");
            bidAd.offerData = jsonObject.optString("offer_data");
            bidAd.tpBidId = jsonObject.optString("tp_bid_id");
            bidAd.burlWin = jsonObject.optString("burl_win");
            bidAd.adSourceId = jsonObject.optString("ad_source_id");
            bidAd.curRate = jsonObject.optDouble("cur_rate");

            return bidAd;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Checked in order: errCode 3 gives "-1" for every firm; firm 8 then gives "5" for errCode 1
     * and "1" otherwise; all other firms give "102" when isWin is true and "103" when false.
     * Example: firm 8 with errCode 2 gives "1".
     */
    public final String convertErrCode(  boolean isWin,int errCode) {
        if (errCode == 3) {
            return -1 + "";
        }
        if (nwFirmId == 8) {
            if (errCode == 1) {
                return 5 + "";
            } else {
                return 1 + "";
            }
        }

        if (isWin) {
            return 102 + "";
        }
        return 103 + "";
    }

    public final synchronized void reportLoss(double price, boolean isWin,
                                        int error, BidUnit unitInfo, AdOffer resultInfo) {
        if (sendWinUrl) {
            return;
        }
        // Set before any sending, so an early return below still blocks a later reportWin or
        // reportLoss.
        sendWinUrl = true;

        String lossCode = convertErrCode(isWin,error);

        String winUrl = imageUrl;

        // Sent before the checks below, so a loss with code "-1" is still reported here.
        ReportSender.reportTaskSize(unitInfo,resultInfo,price, lossCode);

        if (lossCode.equals("-1") || TextUtils.isEmpty(winUrl) ) {
            return;
        }


        // Bump a price equal to our own by one cent
        double winPrice = price;
        if (price == this.score) {
            winPrice += 1D / 100D;
        }



        // With a currency rate, the converted original price is reported
        double usd = price;
        // A positive curRate replaces the bumped value with price times curRate, e.g. price 2.0
        // and rate 7.0 give 14.0; a NaN or zero rate leaves winPrice unchanged.
        if (curRate > 0) {
            winPrice = usd *= curRate;
        }

        winUrl = winUrl.replace("${AUCTION_PRICE}", String.valueOf(winPrice))
                .replace("${AUCTION_LOSS}", lossCode)
                .replace("${AUCTION_SEAT_ID}", "");




        FixedUrlRequest request = new FixedUrlRequest(winUrl);

        request.load(0, null);
    }

    /**
     * resultInfo must be non-null. The URL is sent only when linkUrl is non-empty, but the cache
     * step below runs either way.
     */
    public final synchronized void reportWin(AdOffer resultInfo, double conversion) {

        if (sendWinUrl) {
            return;
        }
        sendWinUrl = true;


        if (!TextUtils.isEmpty(linkUrl)) {
            String winUrl = linkUrl.replace("${AUCTION_BID_TO_WIN}", String.valueOf(conversion));

            FixedUrlRequest request = new FixedUrlRequest(winUrl);

            request.load(0, null);
        }


        if (resultInfo.networkType == 66  ) {
            // This AdCache is the imported ads.core class, not the one in this package; the
            // response is stored under the unit key for network type 66.
            AdCache.getMemoryInstance().putBid(resultInfo.unitKey,this);
        }
    }





    /**
     * outDataTime is compared with epoch milliseconds, so a missing out_data_time, parsed as 0,
     * counts as expired.
     */
    public final boolean isExpired() {
        return outDataTime < System.currentTimeMillis();
    }


    /**
     * Report bid result to server / 上报竞价结果到服务端
     */
    public final void notifyBidResult(boolean isWin, double cpm, boolean checkMarketVersion) {
        // Neither synchronized nor tied to sendWinUrl, so it can send even after reportWin or
        // reportLoss has run.
        if (isWin) {
            String bulUrl = burlWin;
            if (TextUtils.isEmpty(bulUrl)) {
                bulUrl = description;
            }
            if (TextUtils.isEmpty(bulUrl)) return;

            String requestUrl=bulUrl.replace("${AUCTION_PRICE}", String.valueOf(cpm));

            new FixedUrlRequest(requestUrl)
                    .load(0, null);
                    return;

        }else {
            String lurlWin = description;
            if (TextUtils.isEmpty(lurlWin)) {
                return;
            }

            // Code 2 is not 3, so this yields "1" for firm 8, otherwise "102" or "103" depending
            // on checkMarketVersion.
            String errorCode = convertErrCode(checkMarketVersion,2);
            lurlWin = lurlWin.replace("${AUCTION_PRICE}", String.valueOf(cpm));
            lurlWin = lurlWin.replace("${AUCTION_LOSS}", errorCode);


            new FixedUrlRequest(lurlWin)
                    .load(0, null);

        }

    }

    public BidResponse(boolean isSuccess, double price, String adid, String adMarkup, String nativeAd, String creativeUrl, String videoVastXml) {
        super(isSuccess, price, adid, adMarkup,nativeAd,creativeUrl,videoVastXml);
    }
}
