/*
 * Builds the body and headers of a strategy request for one placement. The constructor encodes the
 * bid list as JSON, plus ch_info, waterfall and network params, with Encoder, and reads the
 * placement's group ids from AdSettingStore. getBody calls buildRequestBody, which encodes the
 * JSON from getBaseParams and getExtraParams as "p" and "p2", adds the stored encoded fields, and
 * writes everything into one flat JSON object of string values. getBaseParams reads ids from
 * SessionManager and may write the backup id back to it.
 */
package app.request2;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import ads.bidding.BidRequest;
import app.ads.loader.BaseBidRequest;

import ad.bidding.AdError2;

import ads.config2.AdSettingResult;
import ads.config2.AdSettingStore;

import ads.loader.SessionManager;

import ads.util.Encoder;
import ads.util.DeviceInfo;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StrategyRequest extends BaseBidRequest {
    public String url;//请求url
    public String placementId;//广告位id
    public String requestId;//请求id
    public String hbList;//bidding列表转json后编码的字串

    public String chInfo;//编码后的ch_info
    public String waterfall;//编码后的waterfall列表
    public String networkParams;//编码后的np参数

    /**
     * Both group ids stay 0 when AdSettingStore has no record for the placement.
     */
    public int tGroupId;//当前广告位的tgroupid
    public int groupId;//当前广告位的组id

    public StrategyRequest(String url,String placementId, String subRequestId, List<BidRequest> bidList,
                    String chInfo, String waterfallStr,String nlParams) {
        this.requestId = subRequestId;
        this.url = url;
        this.placementId = placementId;
        //bidding信息list转编码字符串
        JSONArray jsonArray = new JSONArray();
        // bidList must be non-null; each item's toJson becomes one array element, so an empty list
        // encodes "[]".
        for (BidRequest bidItem:bidList){
            jsonArray.put(bidItem.toJson());
        }
        this.hbList = Encoder.encode(jsonArray.toString().getBytes());
        //ch_info编码字符串
        this.chInfo = Encoder.encode(chInfo.getBytes());
        //waterfall列表编码信息
        if (!TextUtils.isEmpty(waterfallStr) && !TextUtils.equals("[]",waterfallStr)){
            this.waterfall = Encoder.encode(waterfallStr.getBytes());
        }

        if (!TextUtils.isEmpty(nlParams) && !TextUtils.equals("[]",nlParams)){
            this.networkParams = Encoder.encode(nlParams.getBytes());
        }
        //从AdSettingStore获取当前广告位分群和组

        AdSettingStore adSettingStore = AdSettingStore.forContext(SessionManager.getInstance().context);
        AdSettingResult databaseConfig = adSettingStore.get(placementId);
        if (databaseConfig != null) {
            this.tGroupId = databaseConfig.tGroupId;
            this.groupId = databaseConfig.groupId;
        }

    }

    @Override
    public Object getSetting(String s) {
        try {
            // Returns the parsed object, or null when s is null or not valid JSON.
            return new JSONObject(s);
        } catch (Exception e) {
            return null;
        }
    }
    @Override
    public String getPlacementId() {
        return url; // 返回url
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept-Encoding", "gzip");
        headers.put("Content-Type", "application/json;charset=utf-8");
        return headers;
    }

    @Override
    public byte[] getBody() {
        // Bytes use the platform default charset.
        return buildRequestBody().getBytes();
    }

    @Override
    public JSONObject getBaseParams() {
        // Device info is the base object; if a put throws, the remaining keys are skipped and the
        // partly filled object is returned.
        JSONObject s = sdk.info.DeviceInfo.buildDeviceInfo();
        try {
            //app id,placement id,session id params
            s.put("app_id", SessionManager.getInstance().getAppId());
            s.put("pl_id", placementId);
            // The session id is looked up per placement.
            s.put("session_id", SessionManager.getInstance().getPlacementSessionId(placementId));
            s.put("t_g_id", tGroupId);
            s.put("gro_id", groupId);
            String excSys = SessionManager.getInstance().getExcSys();
            if (!TextUtils.isEmpty(excSys)) {
                s.put("sy_id", excSys);
            }

            String excBk = SessionManager.getInstance().getExcBackup();
            if (!TextUtils.isEmpty(excBk)) {
                s.put("bk_id", excBk);
            } else {
                // With no backup id yet, the current up id is stored as the backup and sent, so
                // later requests send that same value.
                SessionManager.getInstance().setExcBackup(SessionManager.getInstance().getUpId());
                s.put("bk_id", SessionManager.getInstance().getUpId());
            }

            // Density is added only once a device info initializer is set.
            if (SessionManager.getInstance().getDeviceInfoInitializer() != null) {
                s.put("deny", DeviceInfo.getDensity(SessionManager.getInstance().context));
            }
        }catch (Exception e){

        }
        return s;
    }

    @Override
    public String buildRequestBody() {
        Map<String, String> params = new HashMap<>();
        // Each block is stringified first and then encoded, so "p" and "p2" are encoded strings.
        String b = Encoder.encodeString(getBaseParams().toString());//基础参数
        String c = Encoder.encodeString(getExtraParams().toString());//补充参数
        params.put("p", b);
        params.put("p2", c);

        // These three are always put, even when null; "wf" and "np" are added only when set.
        params.put("hb_list", hbList);
        params.put("request_id", requestId);
        params.put("ch_info", this.chInfo);

        //waterfall列表
        if (!TextUtils.isEmpty(waterfall)){
            params.put("wf", waterfall);
        }

        //np参数
        if (!TextUtils.isEmpty(networkParams)){
            params.put("np", networkParams);
        }

        Objects.requireNonNull(SessionManager.getInstance());

        Set<String> s = params.keySet();

        //转换成json
        JSONObject jsonObject = new JSONObject();

        try {
            for (String key : s) {
                // String.valueOf turns a null value into the text "null", for example a null
                // requestId.
                jsonObject.put(key, String.valueOf(params.get(key)));
            }
            return jsonObject.toString();
        } catch (Exception e) {
            return null;
        } catch (OutOfMemoryError error) {
            System.gc();
        }
        return null;
    }

    @Override
    public JSONObject getExtraParams() {
        // Identity info is the base; "btts" uptime is added only when a device info initializer is
        // set.
        JSONObject s = sdk.info.DeviceInfo.buildIdentityInfo();
        try{
            if (SessionManager.getInstance().getDeviceInfoInitializer() != null) {
                s.put("btts", DeviceInfo.getUptime());
            }
        } catch (JSONException ignored){

        }

        return s;
    }

    @Override
    public String getSecret() {
        return null;
    }

    @Override
    public int getRequestType() {
        return 1;
    }

    @Override
    public void onFail(AdError2 error) {

    }

    @Override
    public void onError(AdError2 error) {

    }
}
