/*
 * Runs ad bid requests and settles fresh bids against cached ones. load stores the RequestListener
 * in callback and queues this object on TaskExecutor inside a LoadRunnable. The notify methods and
 * onConnectTimeout pass outcomes to that listener. processBid and tryCachedOffer compare a new
 * BidResponse with the bid held in AdCache's memory instance under the offer's unitKey and
 * networkType. The winner is bound to the AdOffer and the loser goes to reportLoss.
 * buildRequestBody, compressGzip and openResponseStream prepare the signed body and handle gzip
 * going out and coming back.
 */
package app.ads.loader;

import ad.bidding.AdError2;
import ad.bidding2.BidUnit;
import ad.bidding2.AdRequestConfig;
import ad.bidding2.AdOffer;
import ad.bidding2.BidResponse;

import ads.config.AdUtils;
import ads.core.AdCache;
import ads.loader.SessionManager;
import ads.storage.AdCacheManager;
import ads.task.TaskExecutor;
import ads.util.Encoder;
import ads.util.HashUtil;
import ads.util.TrackingHelper;

import app.request.AppInfoRequest;
import app.request.LoadRunnable;
import app.request.RawRequest;
import app.request.RequestListener;

import sdk.info.DeviceInfo;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseBidRequest {
    /**
     * Holds the AdRequestConfig given to the constructor until load replaces it with the
     * RequestListener. The notify methods cast it to RequestListener and the bid methods cast it
     * to AdRequestConfig, so each caller must set the type that the methods it uses expect.
     */
    public Object callback;
    /**
     * Cleared by every load call; HeadBiddingRequest writes its success and fail lists to the log
     * box only while this is true.
     */
    public boolean reportEnabled;

    public BaseBidRequest(AdRequestConfig adCtx) {
        callback = adCtx;
    }

    public BaseBidRequest() {
    }

    /**
     * Wraps this request and the timeout in a LoadRunnable and queues it on the shared executor:
     * with priority argument 1 when isPriorityRequest is true, otherwise with 2.
     */
    public void load(int timeout, RequestListener listener) {
        reportEnabled = false;
        callback = listener;
        LoadRunnable task = new LoadRunnable(this, timeout);
        if (isPriorityRequest()) {
            TaskExecutor.getInstance().execute(task, 1);
        } else {
            TaskExecutor.getInstance().execute(task, 2);
        }
    }

    /**
     * If getInputStream throws, the result is null. The stream is unwrapped only when
     * Content-Encoding says gzip and the first two bytes really carry the gzip magic, so plain
     * bytes labelled as gzip still come back readable. Any failure while peeking leaves the stream
     * as it was.
     */
    public static InputStream openResponseStream(HttpURLConnection connection) {
        InputStream inputStream = null;
        try {
            inputStream = connection.getInputStream();
        } catch (Exception ignored) {
        }
        String content = connection.getHeaderField("Content-Encoding");
        if ("gzip".equalsIgnoreCase(content)) {
            try {
                byte[] buf = new byte[2];
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                // mark(2) lets reset() push the two peeked bytes back, so whichever stream is
                // returned still starts at the first byte.
                bufferedInputStream.mark(2);
                int len = bufferedInputStream.read(buf);
                bufferedInputStream.reset();
                // The gzip magic is little-endian: the first byte is the low half, so bytes 0x1f
                // then 0x8b give 0x1f | 0x8b << 8 = 0x8b1f, which equals GZIP_MAGIC.
                int h = buf[0] & 0xFF | (buf[1] & 0xFF) << 8;
                // An empty body (len -1) or a short or wrong header is returned unwrapped, because
                // the GZIPInputStream constructor reads a header and would throw on it.
                if ((len == -1) || h != GZIPInputStream.GZIP_MAGIC) {
                    inputStream = bufferedInputStream;
                } else {
                    inputStream = new GZIPInputStream(bufferedInputStream);
                }
            } catch (Exception ignored) {
            }
        }
        return inputStream;
    }

    /**
     * Sends a fixed connect-timeout message with an error built from the exception text to the
     * listener, then always runs the onFail hook, even when no listener is set.
     */
    public void onConnectTimeout(int dur, ConnectTimeoutException e) {
        AdError2 adError2 = AdUtils.createAdError("9999", "9999", e.getMessage());
        @SuppressWarnings("unchecked") RequestListener cb = (RequestListener) callback;
        if (cb != null) {
            cb.onError(dur, "Connect timeout.", adError2);
        }
        onFail(adError2);
    }

    /**
     * Builds one JSON object per offer for the HeadBidding log; the error key is written only when
     * adId is non-empty. An exception stops the loop and returns the entries built so far.
     */
    public static JSONArray toBidJsonArray(List<AdOffer> items) {
        JSONArray array = new JSONArray();
        try {
            for (AdOffer item : items) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("network_firm_id", item.networkType);
                jsonObject.put("ad_source_id", item.unitKey);
                jsonObject.put("content", item.unitId);
                if (!TextUtils.isEmpty(item.adId)) jsonObject.put("error", item.adId);
                array.put(jsonObject);
            }
        } catch (Exception ignored) {
        }
        return array;
    }

    /**
     * Like notifyCode, this only forwards to the listener when one is set and does not run the
     * onFail hook.
     */
    public void notifySuccess(int dur, Object result) {
        @SuppressWarnings("unchecked") RequestListener cb = (RequestListener) callback;
        if (cb != null) {
            cb.onSuccess(dur, result);
        }
    }

    public void notifyCode(int dur) {
        @SuppressWarnings("unchecked") RequestListener cb = (RequestListener) callback;
        if (cb != null) {
            cb.onFailure(dur);
        }
    }

    /**
     * Unlike the other notify methods, this also runs onFail, and does so even when no listener is
     * set.
     */
    public void notifyError(int cost, String tip, AdError2 error) {
        @SuppressWarnings("unchecked") RequestListener cb = (RequestListener) callback;
        if (cb != null) {
            cb.onError(cost, tip, error);
        }

        onFail(error);
    }

    // The collectors (HeadBiddingRequest, AdLoadTask, BidResultCollector) send no request of their
    // own, so the request members below have neutral bodies that the request classes override.
    public String getPlacementId() {
        return null;
    }

    /**
     * Chooses the priority argument that load passes to the executor: true only for RawRequest
     * instances.
     */
    public boolean isPriorityRequest() {
        return this instanceof RawRequest;
    }

    public int getRequestType() {
        return 0;
    }

    public Object getSetting(String scene) {
        return null;
    }

    /**
     * buildRequestBody encodes this object into parameter p and getExtraParams into p2.
     */
    public JSONObject getBaseParams() {
        return DeviceInfo.buildDeviceInfo();
    }

    public JSONObject getExtraParams() {
        return DeviceInfo.buildIdentityInfo();
    }

    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    public byte[] getBody() {
        return null;
    }

    /**
     * Prepended to the sorted parameter string before it is digested into sign in
     * buildRequestBody.
     */
    public String getSecret() {
        return "";
    }

    /**
     * onFail is run by notifyError and onConnectTimeout; both hooks do nothing in this base class.
     */
    public void onFail(AdError2 error) {
    }
    public void onError(AdError2 error) {
    }

    public boolean isNormalRequest() {
        return this instanceof AppInfoRequest;
    }

    /**
     * 【支持RAW原价竞价】
     */
    public void processBid(AdOffer adItem, BidResponse candidate) {
        // Sets the bind and report values from the cached bid for this unit and network. Example:
        // the cached score is 1.2 and not expired. A candidate at 1.5 wins, so comparePrice is 1.5
        // and the cached bid is removed and reported with code 2 in the cleanup block. A candidate
        // at 1.0 loses, so the cached bid is bound and the candidate is reported at 1.2.
        BidResponse fallback = AdCache.getMemoryInstance().getBid(adItem.unitKey, adItem.networkType);
        double comparePrice = 0;
        // True makes the candidate replace the cache entry and get bound; false keeps the cached
        // bid and reports the candidate as the loser.
        boolean cleanFallback = true;
        // Set when the expired cached bid has already been removed and reported, so the cleanup
        // block does not report it a second time.
        boolean fallbackReported = false;

        // 如果历史Adapter已不存在，直接设置成功
        if (fallback != null) {
            // A non-zero candidate score is compared directly; a zero score uses the entries found
            // by tpBidId and adSourceId instead.
            if (candidate.score != 0) {
                boolean expired = fallback.isExpired();
                // 历史出价过期，直接胜出，并销毁历史出价（包括Fallback）
                if (expired || candidate.score > fallback.score) {
                    // The test is strictly greater, so a tie keeps a cached bid that has not
                    // expired, while an expired one loses even to a lower score.
                    comparePrice = candidate.score;

                    // cleanFallback stays true, so the candidate is bound below; the expired bid
                    // is reported here only and skipped by the cleanup block.
                    if (expired) {
                        fallbackReported = true;
                        AdCache.getMemoryInstance().removeBid(adItem.unitKey, adItem.networkType);
                        @SuppressWarnings("unchecked") AdRequestConfig tmpAdCtx = (AdRequestConfig) callback;
                        BidUnit unitInfo = TrackingHelper.createUnitInfo(tmpAdCtx.placementId, tmpAdCtx.unitId, "",
                                tmpAdCtx.sourceConfig, "", 1, false, 0);
                        // Reported with code 1, where a valid cached bid that was outbid is
                        // reported with code 2 in the cleanup block.
                        fallback.reportLoss(comparePrice, true, 1, unitInfo, adItem);

                        // For firm id 66 the loser's stored data under its ctaText is also cleared
                        // through AdCacheManager; the same step follows every reportLoss in this
                        // class.
                        if (fallback.nwFirmId == 66) {
                            AdCacheManager.getInstance().clearCache(SessionManager.getInstance().context, fallback.ctaText);
                        }
                    }
                } else {
                    // 历史未过期，Fallback胜出
                    comparePrice = fallback.score;
                    cleanFallback = false;
                }
            } else {
                // Raw原价竞价
                String lastTpBidId = fallback.tpBidId;
                // With an empty tpBidId, comparePrice stays 0 and cleanFallback stays true, so the
                // candidate replaces the cached bid.
                if (TextUtils.isEmpty(lastTpBidId)) {
                    Log.e("HeadBidding", "TpBidId is empty, price = 0....");
                } else {
                    // Both entries must exist for the candidate to win. The price comes from the
                    // cached bid's entry: its ecpm, or its floorPrice when ecpm is 0, so ecpm 0
                    // with floor 0.8 gives 0.8.
                    BidCandidate c1 = AdCache.getMemoryInstance().getEntryByKey(fallback.tpBidId, fallback.adSourceId);
                    BidCandidate c2 = AdCache.getMemoryInstance().getEntryByKey(candidate.tpBidId, candidate.adSourceId);
                    if (c1 != null && c2 != null) {
                        comparePrice = c1.ecpm == 0 ? c1.floorPrice : c1.ecpm;
                        cleanFallback = true;

                        // Only the cached bid's entry is removed; the candidate's entry stays for
                        // later lookups.
                        AdCache.getMemoryInstance().removeEntry(lastTpBidId, fallback.adSourceId);
                    } else {
                        // If only the candidate entry is missing, the cached bid is kept at its
                        // own price. If the cached entry is missing, comparePrice stays 0.
                        if (c1 != null)
                            comparePrice = c1.ecpm == 0 ? c1.floorPrice : c1.ecpm;
                        cleanFallback = false;
                    }
                }
            }
        } else {
            // 新返回的存在价格，取新价
            comparePrice = candidate.score;
            // With no cached bid, cleanFallback stays true, so the candidate is always bound below
            // whatever its price.
            if (comparePrice == 0) {
                // 新价为0时，取缓存记录的ecpm，没有则取底价
                BidCandidate c2 = AdCache.getMemoryInstance().getEntryByKey(candidate.tpBidId, candidate.adSourceId);
                comparePrice = c2 != null ? (c2.ecpm == 0 ? c2.floorPrice : c2.ecpm) : 0;
            }
        }

        if (cleanFallback) {
            if (fallback != null && !fallbackReported) {
                try {
                    // Errors in removing or reporting the outbid bid are printed and do not stop
                    // the candidate from being bound after this block.
                    AdCache.getMemoryInstance().removeBid(adItem.unitKey, adItem.networkType);
                    @SuppressWarnings("unchecked") AdRequestConfig tmpAdCtx = (AdRequestConfig) callback;
                    BidUnit unitInfo = TrackingHelper.createUnitInfo(tmpAdCtx.placementId, tmpAdCtx.unitId, "",
                            tmpAdCtx.sourceConfig, "", 1, false, 0);
                    fallback.reportLoss(comparePrice, true, 2, unitInfo, adItem);

                    if (fallback.nwFirmId == 66) {
                        AdCacheManager.getInstance().clearCache(SessionManager.getInstance().context, fallback.ctaText);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            adItem.bindSource(candidate, 2, 0, 1);

            // When adItem.clicks is 2 after binding, the candidate is bound but not put into the
            // memory cache.
            if(adItem.clicks == 2) return;

            AdCache.getMemoryInstance().putBid(adItem.unitKey, candidate);
        } else {
            try {
                @SuppressWarnings("unchecked") AdRequestConfig tmpAdCtx = (AdRequestConfig) callback;
                BidUnit unitInfo = TrackingHelper.createUnitInfo(tmpAdCtx.placementId, tmpAdCtx.unitId, "",
                        tmpAdCtx.sourceConfig, "", 1, false, 0);
                // A zero-score candidate is reported with code 3 and a priced one with code 2,
                // both at the price held in comparePrice.
                if (candidate.score == 0) {
                    candidate.reportLoss(comparePrice, true, 3, unitInfo, adItem);
                } else {
                    candidate.reportLoss(comparePrice, true, 2, unitInfo, adItem);
                }

                if (candidate.nwFirmId == 66) {
                    AdCacheManager.getInstance().clearCache(SessionManager.getInstance().context, candidate.ctaText);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // The cached bid stays in the memory cache and is bound with 1 as the second argument,
            // against 2 for a winning candidate.
            adItem.bindSource(fallback, 1, 0, 1);
        }
    }

    /**
     * 【支持RAW原价竞价】
     */
    public boolean tryCachedOffer(AdOffer adItem, String message, int postCode) {
        // Used after a fresh bid failed. An unexpired cached bid is bound with the message in adId
        // and true is returned. An expired one is removed, reported at its own score with code 1,
        // and false is returned, so the caller marks the offer failed.
        BidResponse fallback = AdCache.getMemoryInstance().getBid(adItem.unitKey, adItem.networkType);
        if (fallback != null && !fallback.isExpired()) {
            // 有Fallback, 并且未过期，成功，
            adItem.bindSource(fallback, 0, postCode, 0);
            adItem.adId = message;
            return true;
        } else {
            // 过期出价报废
            if (fallback != null) {
                try {
                    AdCache.getMemoryInstance().removeBid(adItem.unitKey, adItem.networkType);
                    @SuppressWarnings("unchecked") AdRequestConfig tmpAdCtx = (AdRequestConfig) callback;
                    BidUnit unitInfo = TrackingHelper.createUnitInfo(tmpAdCtx.placementId, tmpAdCtx.unitId, "",
                            tmpAdCtx.sourceConfig, "", 1, false, 0);
                    fallback.reportLoss(fallback.score, true, 1, unitInfo, adItem);

                    if (fallback.nwFirmId == 66) {
                        AdCacheManager.getInstance().clearCache(SessionManager.getInstance().context, fallback.ctaText);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Marks an offer as failed: price 0, rank set to postCode, failCount -1, and adId holding the
     * message, or bid error when the message is null or empty.
     */
    public static void initBidItem(AdOffer bidItem, String message, long timeCost, int postCode) {
        bidItem.showTime = timeCost;
        bidItem.price = 0;
        bidItem.rank = postCode;
        bidItem.failCount = -1;
        if (TextUtils.isEmpty(message)) {
            bidItem.adId = "bid error";
        } else {
            bidItem.adId = message;
        }
    }

    /**
     * Joins api_ver and the encoded p and p2 as key=value pairs in sorted key order, giving
     * api_ver=1.0&p=...&p2=.... Sorting fixes the order, so the same parameters always produce the
     * same sign.
     */
    public String buildRequestBody() {
        HashMap<String, String> params = new HashMap<String, String>();

        String b64_base = Encoder.encode(getBaseParams().toString());
        String b64_extra = Encoder.encode(getExtraParams().toString());
        params.put("api_ver", "1.0");
        params.put("p", b64_base);
        params.put("p2", b64_extra);
        ArrayList<String> list = new ArrayList<String>(params.size());
        list.addAll(params.keySet());
        Collections.sort(list);
        StringBuilder builder = new StringBuilder();
        for (String k : list) {
            if (builder.length() > 0) {
                builder.append("&");
            }
            builder.append(k);
            builder.append("=");
            builder.append(params.get(k));
        }

        String secret = getSecret();
        // sign is added after the string is built, so it is not part of what it signs; the JSON
        // then carries four keys.
        params.put("sign", HashUtil.digest(secret + builder.toString()));

        Set<String> ks = params.keySet();
        JSONObject jsonObject = new JSONObject();
        try {
            for (String key : ks) {
                jsonObject.put(key, String.valueOf(params.get(key)));
            }
            return jsonObject.toString();
        } catch (Exception ignored) {
        } catch (OutOfMemoryError e) {
            System.gc();
        }
        return null;
    }

    public static byte[] compressGzip(String value) {
        if (value == null || value.length() == 0) {
            return null;
        }
        byte[] data = null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(out);
            gzipOutputStream.write(value.getBytes("utf-8"));
            // close() must run before toByteArray, because it writes the gzip trailer and the
            // buffered data into out.
            gzipOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        data = out.toByteArray();
        return data;
    }
}
