/*
 * Turns a JSON object of tracking data into one TrackingUrls holder. Most event kinds appear
 * twice: as an array of URLs read from a plain key, and as a single string read from the same key
 * with a tp_ prefix. Play-progress URLs are collected into a map keyed by the played-seconds
 * value. parse either returns a fully read instance or null, never a half-filled one.
 */
package ad.bidding2;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import ads.util.SdkUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Instances are Serializable; vPlayTracking is filled with a HashMap, which also serializes.
 */
public final class TrackingUrls implements Serializable {

    /**
     * Null when v_p_tracking is absent or not an array; otherwise maps each play_sec value to its
     * URLs, with a missing play_sec stored under key 0.
     */
    public Map<Integer,String[]> vPlayTracking;
    /**
     * Read as a single string, so it is empty when the key is absent.
     */
    public String ks;
    /**
     * Each array field holds whatever SdkUtils.jsonArrayToStrings returns for its key;
     * optJSONArray passes it null when the key is absent or not an array.
     */
    public String[] nurl;
    public String[] imp;
    public String[] click;
    public String[] vStart;
    public String[] v25;
    public String[] v50;
    public String[] v75;
    public String[] v100;
    public String[] vPaused;
    public String[] vClick;
    public String[] vMute;
    public String[] vUnmute;
    public String[] ecShow;
    public String[] ecClose;

    public String[] apkDlStart;
    public String[] apkDlEnd;
    public String[] apkInstall;
    public String[] vResumed;
    public String[] vSkip;
    public String[] vFail;
    public String[] apkStartInstall;
    public String[] dpStart;
    public String[] dpSucc;
    public String[] appInstall;
    public String[] appUninstall;
    public String[] appUnknow;
    public String[] dpInstFail;
    public String[] dpUninstFail;
    public String[] vdSucc;
    public String[] vRewarded;

    public String[] loadSuccess;
    public String[] loadFail;

    /**
     * Each tp field is one string from optString, so an absent key gives an empty string and a
     * non-string value is turned into its text.
     */
    public String tpNurl;
    public String tpImp;
    public String tpClick;
    public String tpVstart;
    public String tpV25;
    public String tpV50;
    public String tpV75;
    public String tpV100;
    public String tpVPaused;
    public String tpVClick;
    public String tpVMute;
    public String tpVUnmute;
    public String tpEcShow;
    public String tpEcClose;

    public String tpApkDlStart;
    public String tpApkDlEnd;
    public String tpApkInstall;
    public String tpVResumed;
    public String tpVSkip;
    public String tpVFail;
    public String tpApkStartInstall;
    public String tpDpStart;
    public String tpDpSucc;
    public String tpAppInstall;
    public String tpAppUninstall;
    public String tpAppUnknow;
    public String tpDpInstFail;
    public String tpDpUninstFail;
    public String tpVdSucc;
    public String tpVRewarded;

    public String tpLoadSuccess;
    public String tpLoadFail;


    /**
     * Returns null on any Throwable, so callers must handle null; absent keys alone never cause a
     * failure.
     */
    public static final TrackingUrls parse(String data) {
        TrackingUrls trackingUrls = null;
        try {
            JSONObject jSONObjectE = new JSONObject(data);
            // The holder is created only after the text parses, so invalid JSON never produces an
            // instance.
            trackingUrls = new TrackingUrls();
            trackingUrls.ks = jSONObjectE.optString("ks");
            // nurl is an array here, separate from the tp_nurl string read below.
            trackingUrls.nurl = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("nurl"));
            trackingUrls.imp = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("imp"));
            trackingUrls.click = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("click"));
            trackingUrls.vStart = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("vstart"));
            trackingUrls.v25 = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("v25"));
            trackingUrls.v50 = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("v50"));
            trackingUrls.v75 = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("v75"));
            trackingUrls.v100 = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("v100"));
            trackingUrls.vPaused = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("vpaused"));
            trackingUrls.vClick = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("vclick"));
            trackingUrls.vMute = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("vmute"));
            trackingUrls.vUnmute = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("vunmute"));
            trackingUrls.ecShow = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("ec_show"));
            trackingUrls.ecClose = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("ec_close"));


            // Keys are read exactly as written, e.g. apk_dl_star and app_unknow; renaming a field
            // must keep its key.
            trackingUrls.apkDlStart = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("apk_dl_star"));
            trackingUrls.apkDlEnd = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("apk_dl_end"));
            trackingUrls.apkInstall = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("apk_install"));
            trackingUrls.vResumed = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("vresumed"));
            trackingUrls.vSkip = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("vskip"));
            trackingUrls.vFail = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("vfail"));
            trackingUrls.apkStartInstall = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("apk_start_install"));
            trackingUrls.dpStart = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("dp_start"));
            trackingUrls.dpSucc = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("dp_succ"));
            trackingUrls.appInstall = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("app_install"));
            trackingUrls.appUninstall = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("app_uninstall"));
            trackingUrls.appUnknow = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("app_unknow"));
            trackingUrls.dpInstFail = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("dp_inst_fail"));
            trackingUrls.dpUninstFail = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("dp_uninst_fail"));
            trackingUrls.vdSucc = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("vd_succ"));
            trackingUrls.vRewarded = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("vrewarded"));


            // Play-progress tracking: seconds played -> tracking URLs
            JSONArray array =  jSONObjectE.optJSONArray("v_p_tracking");
            // Without this check an absent array would throw and null the whole result; with it
            // the map is simply left null.
            if (array!=null){
                trackingUrls.vPlayTracking = new HashMap<>();
                JSONObject op;
                int playSec;
                String[] urls;
                for (int i = 0; i < array.length(); i++) {
                    // Every element must be an object: optJSONObject gives null otherwise, the
                    // next call throws, and parse returns null for the whole payload.
                    op =  array.optJSONObject(i);
                    playSec = op.optInt("play_sec");
                    urls = SdkUtils.jsonArrayToStrings(op.optJSONArray("list"));
                    // Duplicate play_sec values overwrite, so the last entry wins; e.g. two items
                    // with play_sec 5 leave only the second list.
                    trackingUrls.vPlayTracking .put(playSec,urls);
                }

            }


            // load_success and load_fail follow the same array rule as the event arrays above.
            trackingUrls.loadSuccess = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("load_success"));
            trackingUrls.loadFail = SdkUtils.jsonArrayToStrings(jSONObjectE.optJSONArray("load_fail"));


            // tp_ keys mirror the array keys one for one, including the tp_apk_dl_star spelling.
            trackingUrls.tpNurl = jSONObjectE.optString("tp_nurl");
            trackingUrls.tpImp = jSONObjectE.optString("tp_imp");
            trackingUrls.tpClick = jSONObjectE.optString("tp_click");
            trackingUrls.tpVstart = jSONObjectE.optString("tp_vstart");
            trackingUrls.tpV25 = jSONObjectE.optString("tp_v25");
            trackingUrls.tpV50 = jSONObjectE.optString("tp_v50");
            trackingUrls.tpV75 = jSONObjectE.optString("tp_v75");
            trackingUrls.tpV100 = jSONObjectE.optString("tp_v100");
            trackingUrls.tpVPaused = jSONObjectE.optString("tp_vpaused");
            trackingUrls.tpVClick = jSONObjectE.optString("tp_vclick");
            trackingUrls.tpVMute = jSONObjectE.optString("tp_vmute");
            trackingUrls.tpVUnmute = jSONObjectE.optString("tp_vunmute");
            trackingUrls.tpEcShow = jSONObjectE.optString("tp_ec_show");
            trackingUrls.tpEcClose = jSONObjectE.optString("tp_ec_close");


            trackingUrls.tpApkDlStart = jSONObjectE.optString("tp_apk_dl_star");
            trackingUrls.tpApkDlEnd = jSONObjectE.optString("tp_apk_dl_end");
            trackingUrls.tpApkInstall = jSONObjectE.optString("tp_apk_install");
            trackingUrls.tpVResumed = jSONObjectE.optString("tp_vresumed");
            trackingUrls.tpVSkip = jSONObjectE.optString("tp_vskip");
            trackingUrls.tpVFail = jSONObjectE.optString("tp_vfail");
            trackingUrls.tpApkStartInstall = jSONObjectE.optString("tp_apk_start_install");
            trackingUrls.tpDpStart = jSONObjectE.optString("tp_dp_start");
            trackingUrls.tpDpSucc = jSONObjectE.optString("tp_dp_succ");
            trackingUrls.tpAppInstall = jSONObjectE.optString("tp_app_install");
            trackingUrls.tpAppUninstall = jSONObjectE.optString("tp_app_uninstall");
            trackingUrls.tpAppUnknow = jSONObjectE.optString("tp_app_unknow");
            trackingUrls.tpDpInstFail = jSONObjectE.optString("tp_dp_inst_fail");
            trackingUrls.tpDpUninstFail = jSONObjectE.optString("tp_dp_uninst_fail");
            trackingUrls.tpVdSucc = jSONObjectE.optString("tp_vd_succ");
            trackingUrls.tpVRewarded = jSONObjectE.optString("tp_vrewarded");


            trackingUrls.tpLoadSuccess = jSONObjectE.optString("tp_load_success");
            trackingUrls.tpLoadFail = jSONObjectE.optString("tp_load_fail");

        } catch (Throwable te) {
            te.printStackTrace();
            // Discards the partly filled holder so no caller sees half-read data.
            trackingUrls = null;
        }
        // Non-null only when every step above completed.
        return trackingUrls;
    }


}
