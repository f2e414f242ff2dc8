/*
 * Static helpers for an ad SDK and its host app, grouped in one class. The JSON side turns a bid
 * response into a BannerAd and builds the device and app request body from SessionManager state,
 * the stored AdConfig and DeviceInfo. Error codes become AdError2 objects with fixed messages. ROM
 * checks read Android system properties by reflection. The Rx helpers share one AtomicInteger and
 * one AtomicThrowable per stream, so that onNext, onError and onComplete are delivered in order
 * and only one terminal event reaches the Observer. The remaining helpers cover MMKV booleans,
 * toasts, image loading and null-to-zero unboxing.
 */
package ads.config;

import app.net.JunkSizeUtils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.tencent.mmkv.MMKV;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import ads.model.DeviceInfoInitializer;

import ads.config2.AdConfig;
import ads.config2.AdConfigManager;

import ad.bidding.AdError2;
import kotlin.jvm.internal.Intrinsics;

import ad.bidding2.BannerAd;
import ad.bidding2.ControlInfo;
import ad.bidding2.TrackingUrls;

import ads.loader.SessionManager;

import ads.util.AdFormatUtil;
import ads.util.DeviceInfo;

import io.reactivex.Observer;

import openid.OpenIdSource;

import app.coin.UserPrefs;

import app.util.StringDecoder;

import defaults.DefaultValues;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.util.AtomicThrowable;

import com.didiglobal.booster.instrument.ShadowToast;

import app.config2.ApplicationHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdUtils implements OpenIdSource {
    /**
     * Volatile, so a write on one thread is seen by reads on other threads without locking.
     */
    public static volatile boolean initialized;

    public static boolean isEmui() {
        // True for any non-empty EMUI version property; the empty default means that a failed
        // lookup also gives false.
        return !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui", ""));
    }

    /**
     * The bid may sit under "data" or at the top level. For {"data":{"seatbid":[{...}]}} the inner
     * object is used; a top-level object with no "data" and no "seatbid" returns null. Any
     * exception, such as a missing seatbid array or an empty one, is caught and null is returned.
     * Only the first entry of seatbid is read, and str becomes the placement id.
     */
    public static final BannerAd parseAdResponse(String str, final JSONObject msg) {
        try {
            JSONObject data = msg.optJSONObject("data");
            JSONObject ad = data != null ? data : msg;
            if (data == null && !ad.has("seatbid")) return null;

            JSONArray seatbid = ad.optJSONArray("seatbid");
            JSONObject bid = seatbid.optJSONObject(0);
            BannerAd ad2 = new BannerAd();
            ad2.placementId2 = str;
            ad2.offerId = bid.optString("oid");
            ad2.creativeId = bid.optString("c_id");
            ad2.packageName = bid.optString("pkg");
            ad2.title = bid.optString("title");
            ad2.description = bid.optString("desc");
            ad2.rating = bid.optInt("rating");
            ad2.iconUrl = bid.optString("icon_u");
            ad2.fullUrl = bid.optString("full_u");
            ad2.unitType = bid.optInt("unit_type");
            ad2.thirdPartyLogoUrl = bid.optString("tp_logo_u");
            ad2.cta = bid.optString("cta");
            ad2.videoUrl = bid.optString("video_u");
            // These optional values are read but not stored on the ad.
            bid.optInt("video_l");
            bid.optString("video_r");
            bid.optString("ec_u");
            ad2.storeUrl = bid.optString("store_u");
            ad2.linkType = bid.optInt("link_type");
            ad2.clickUrl = bid.optString("click_u");
            ad2.deeplink = bid.optString("deeplink");
            // crt_type defaults to 1 when it is absent, unlike the other integers, which default
            // to 0.
            ad2.crtType = bid.optInt("crt_type", 1);
            ad2.imageList = bid.optString("img_list");
            bid.optString("banner_xhtml");
            ad2.offerFirmId = bid.optInt("offer_firm_id");
            ad2.jumpUrl = bid.optString("jump_url");
            // sdk_resp is a JSON string nested inside the bid, and its "data" value becomes the ad
            // unit id. A parse failure here is swallowed so that the other fields are still
            // returned.
            try {
                String sdkResp = bid.optString("sdk_resp");
                if (!TextUtils.isEmpty(sdkResp)) {
                    ad2.adUnitId = new JSONObject(sdkResp).optString("data");
                }
            } catch (Throwable ignored) {
            }
            ad2.appName = bid.optString("app_name");
            ad2.publisher = bid.optString("publisher");
            ad2.appVersion = bid.optString("app_version");
            ad2.privacy = bid.optString("privacy");
            ad2.permission = bid.optString("permission");
            ad2.mtrVer = bid.optString("mtr_ver");
            // ctrl and tk are JSON strings that their own classes parse.
            ad2.ctrl = ControlInfo.parse(bid.optString("ctrl"));
            ad2.trackingInfo = TrackingUrls.parse(bid.optString("tk"));

            return ad2;
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Builds the flat request body in three stages: device and app fields, then private extras
     * that depend on the stored AdConfig, then a merge of the extras into the main object. Each
     * stage has its own catch, so a failure leaves a partly filled object rather than none.
     */
    public static JSONObject buildRequestJson() {
        JSONObject reqJson = new JSONObject();
        final Context context = SessionManager.getInstance().context;
        try {
            reqJson.put("platform", 1);
            reqJson.put("os_vn", DeviceInfo.getOsVersion());
            reqJson.put("os_vc", DeviceInfo.getSdkVersion());
            reqJson.put("package_name", DeviceInfo.getPackageName(context));
            reqJson.put("app_vn", DeviceInfo.getAppVersionName(context));
            reqJson.put("app_vc", DeviceInfo.getAppVersionCode(context));
            reqJson.put("brand", DeviceInfo.getBrand());
            reqJson.put("model", DeviceInfo.getModel());
            reqJson.put("screen", DeviceInfo.getScreenSize(context));
            reqJson.put("network_type", String.valueOf(DeviceInfo.getNetworkType(context)));
            reqJson.put("mnc", DeviceInfo.getMobileNetworkCode());
            reqJson.put("mcc", DeviceInfo.getMobileCountryCode());
            reqJson.put("language", DeviceInfo.getLanguage(context));
            reqJson.put("timezone", DeviceInfo.getTimeZone());
            reqJson.put("sdk_ver", AdFormatUtil.getSdkVersion());
            reqJson.put("gp_ver", DeviceInfo.getVendingVersion(context));
            reqJson.put("ua", DeviceInfo.getUserAgent());
            reqJson.put("orient", DeviceInfo.getOrientation(context));
            reqJson.put("system", 1);
            // channel and sub_channel are added only when they are non-empty, so the keys are
            // absent rather than set to blank values.
            if (!TextUtils.isEmpty(SessionManager.getInstance().getChannel()))
                reqJson.put("channel", SessionManager.getInstance().getChannel());
            if (!TextUtils.isEmpty(SessionManager.getInstance().getSubChannel()))
                reqJson.put("sub_channel", SessionManager.getInstance().getSubChannel());
            reqJson.put("upid", SessionManager.getInstance().getUpId());
            reqJson.put("ps_id", SessionManager.getInstance().getSessionId());
        } catch (Exception ignored) {
        }

        final Context appContext = SessionManager.getInstance().context;
        JSONObject privateExtra = new JSONObject();
        // The config is looked up by the current app id. It may be null, in which case the
        // empty-string path below keeps android_id included.
        AdConfig adConfig = AdConfigManager.getInstance(appContext).loadConfig(SessionManager.getInstance().getAppId());

        try {
            String adContext = adConfig != null ? adConfig.json : "";
            boolean c = true;
            // An unparsable config JSON keeps c true, so android_id is still sent.
            if (!TextUtils.isEmpty(adContext)) {
                try {
                    JSONObject adJson = new JSONObject(adContext);
                    // android_id is only left out when "a" is present and not 1
                    c = adJson.isNull("a") || adJson.optInt("a") == 1;
                } catch (Exception ignored) {
                }
            }
            privateExtra.put("android_id", c ? DeviceInfo.getAndroidId(appContext) : "");
            privateExtra.put("gaid", DeviceInfo.getAdvertisingId());

            DeviceInfoInitializer dii = SessionManager.getInstance().getDeviceInfoInitializer();
            // When an initializer is present it adds its own fields, and is_cn_sdk is set to "1".
            // Without one, is_cn_sdk is "0".
            if (dii != null) {
                dii.fillRequestData(privateExtra, adConfig);
                privateExtra.put("is_cn_sdk", "1");
            } else {
                privateExtra.put("is_cn_sdk", "0");
            }

            String itSrc = DeviceInfo.getInstallerPackageName2(appContext);
            // A null or empty installer name is stored as an empty string, so the it_src key is
            // always present.
            privateExtra.put("it_src", TextUtils.isEmpty(itSrc) ? "" : itSrc);
        } catch (Exception ignored) {
        }

        try {
            reqJson.put("app_id", SessionManager.getInstance().getAppId());
            // Every extra key is copied into the request. A key that already exists there is
            // overwritten by the extra's value.
            Iterator<String> privateExtraKeys = privateExtra.keys();
            while (privateExtraKeys.hasNext()) {
                String key = privateExtraKeys.next();
                Object obj = privateExtra.opt(key);
                reqJson.put(key, obj);
            }
        } catch (JSONException ignored) {
        }

        return reqJson;
    }

    /**
     * Returns str unless it is null or empty; for example, "" gives DefaultValues.fallbackValue.
     */
    public static String orDefault(String str) {
        if (str != null && str.length() != 0) {
            return str;
        }
        return DefaultValues.fallbackValue;
    }

    /**
     * With no pending throwable, an IOException from close propagates to the caller. With a
     * pending one, any close failure is attached to th as suppressed, so the original error is the
     * one that is reported.
     */
    public static final void closeQuietly(Closeable closeable, Throwable th) throws IOException {
        if (closeable != null) {
            if (th == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
            } catch (Throwable th2) {
                JunkSizeUtils.addSuppressed(th, th2);
            }
        }
    }

    /**
     * Maps a numeric string code to an AdError2 with a fixed English description, passing msg and
     * code through unchanged. Any code not listed yields "-9999" with "unknown". A null str throws
     * NullPointerException, as switch on a String does.
     */
    public static AdError2 createAdError(String str, String msg, String code) {
        AdError2 adError;
        AdError2 ade;
        switch (str) {
            case "1001":
                adError = new AdError2("1001", "Network is unavailable.", msg, code);
                break;
            case "1002":
                adError = new AdError2("1002", "Server is unavailable.", msg, code);
                break;
            case "2001":
                adError = new AdError2("2001", "Ad load time out.", msg, code);
                break;
            case "2002":
                adError = new AdError2("2002", "Adapter does not exist.", msg, code);
                break;
            case "2003":
                adError = new AdError2("2003", "Not satisfy the Placement's Cap configuration.", msg, code);
                break;
            case "2004":
                adError = new AdError2("2004", "Not satisfy the Placement's Placing configuration.", msg, code);
                break;
            case "2005":
                adError = new AdError2("2005", "Placement's Ad is loading.", msg, code);
                break;
            case "2006":
                adError = new AdError2("2006", "Please check if your network sdk version is correct and all the network plugin has been put in your package.", msg, code);
                break;
            case "2007":
                adError = new AdError2("2007", "Not satisfy the Fail-request's Placing configuration.", msg, code);
                break;
            case "2008":
                adError = new AdError2("2008", "The placement load too frequent within the specified time period after the previous load failure.", msg, code);
                break;
            case "2009":
                adError = new AdError2("2009", "The placement load too many times within the specified time period.", msg, code);
                break;
            case "3001":
                adError = new AdError2("3001", "Get placement strategy error, please check your network or your appid、appkey and placementid is availiable.", msg, code);
                break;
            case "3002":
                adError = new AdError2("3002", "AppId or PlacementId is empty.", msg, code);
                break;
            case "3003":
                adError = new AdError2("3003", "Mismatched ad placement and ad format", msg, code);
                break;
            case "4001":
                adError = new AdError2("4001", "Return Ad is empty.", msg, code);
                break;
            case "4002":
                adError = new AdError2("4002", "Context or activity has been destory.", msg, code);
                break;
            case "4003":
                adError = new AdError2("4003", "Placement Ads switch is close.", msg, code);
                break;
            case "4004":
                adError = new AdError2("4004", "The placement strategy does not contain any ad sources, please check the mediation configuration in TopOn", msg, code);
                break;
            case "4005":
                adError = new AdError2("4005", "Ad sources are filtered, no ad source is currently available", msg, code);
                break;
            case "4006":
                adError = new AdError2("4006", "Video playback failed", msg, code);
                break;
            // These two cases return directly instead of breaking, with the same result as the
            // other cases.
            case "9990":
                ade = new AdError2("9990", "Https status exception.", msg, code);
                return ade;
            case "9991":
                ade = new AdError2("9991", "Service status error.", msg, code);
                return ade;
            case "9992":
                adError = new AdError2("9992", "Upload data level is FORBIDDEN, must called 'ATSDK.setGDPRUploadDataLevel' to set the level.", msg, code);
                break;
            case "9999":
                adError = new AdError2("9999", "Exception in sdk.", msg, code);
                break;
            case "10001":
                adError = new AdError2("10001", "Please check your appkey.", msg, code);
                break;
            case "10003":
                adError = new AdError2("10003", "Please check your appid.", msg, code);
                break;
            case "10004":
                adError = new AdError2("10004", "Please check your placementid.", msg, code);
                break;
            default:
                adError = new AdError2("-9999", "unknown", msg, code);
                break;
        }
        return adError;
    }

    /**
     * Reads from the shared multi-process MMKV store that saveBoolean writes to. def is returned
     * only when the key is absent, not when it was stored as false.
     */
    public static boolean loadBoolean(final String k, final boolean def) {
        MMKV sp = MMKV.mmkvWithID("cn.solroto.wifi", MMKV.MULTI_PROCESS_MODE);
        if (sp.containsKey(k)) {
            return sp.decodeBool(k);
        }
        return def;
    }

    /**
     * getDeclaredField sees only fields declared on the runtime class itself, not inherited ones.
     * A missing field or an access failure gives null, which cannot be told apart from a field
     * whose value is null.
     */
    public static final Object readField(Object receiver, final String fieldName) {
        Intrinsics.checkNotNull(receiver, StringDecoder.decode(""));
        StringDecoder.decode("");
        Object result = null;
        try {
            Field field = receiver.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            result = field.get(receiver);
        } catch (Exception unused) {
        }
        return result;
    }

    /**
     * android.os.SystemProperties is not public API, so it is reached by reflection. Its static
     * get is invoked with the class as an ignored receiver. On any failure the stack trace is
     * printed and defaultValue is returned.
     */
    public static String getSystemProperty(String propName, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            value = (String) (get.invoke(c, propName, defaultValue));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * True when the EMUI property contains "EmotionUI_3.0" or "EmotionUI_3.1", or equals
     * "EmotionUI 3". On a non-EMUI device the property is treated as empty, which matches none of
     * these.
     */
    public static boolean isEmotionUi3() {
        boolean isEmotionUI_3_0;
        if (isEmui()) {
            isEmotionUI_3_0 = getSystemProperty("ro.build.version.emui", "").contains("EmotionUI_3.0");
        } else {
            isEmotionUI_3_0 = false;
        }
        if (isEmotionUI_3_0) {
            return true;
        }
        String uiName = "";
        if (isEmui()) {
            uiName = getSystemProperty("ro.build.version.emui", "");
        }
        return "EmotionUI 3".equals(uiName) || uiName.contains("EmotionUI_3.1");
    }

    /**
     * The major version is read as one digit at a fixed position. "Flyme OS 4.5" contains "os", so
     * index 9 is read and gives 4, which returns true. "Flyme 5.1" has no "os", so index 6 is read
     * and gives 5.
     */
    public static boolean isFlymeV4() {
        String display = "";
        if (getSystemProperty("ro.build.display.id", "").toLowerCase().contains("flyme")) {
            display = getSystemProperty("ro.build.display.id", "");
        }
        if (display.isEmpty()) {
            return false;
        }
        try {
            int flymeVersion = 0;
            if (display.toLowerCase().contains("os")) {
                flymeVersion = Integer.valueOf(display.substring(9, 10));
            } else {
                flymeVersion = Integer.valueOf(display.substring(6, 7));
            }
            // A digit of 4 or higher counts as Flyme 4; a non-digit is caught as
            // NumberFormatException and returns false.
            return flymeVersion >= 4;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name", ""));
    }

    /**
     * Loading is skipped for a null or destroyed activity, because Glide rejects a destroyed
     * activity. Other load exceptions are logged and swallowed.
     */
    public static void loadImage(Activity activity, String url, ImageView imageView) {
        if (activity != null && !activity.isDestroyed()) {
            try {
                Glide.with(activity).asBitmap().load(url).into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The version name is expected to be "V" followed by a number. "V10" becomes 10, which returns
     * true; a name that is not numeric after its first character returns false.
     */
    public static boolean isMiuiV6() {
        String display = "";
        if (isMiui()) {
            display = getSystemProperty("ro.miui.ui.version.name", "");
        }
        if (display.isEmpty()) {
            return false;
        }
        try {
            return Integer.valueOf(display.substring(1)) >= 6;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Unboxes a possibly null Integer, with null giving 0.
     */
    public static final int intOrZero(Integer retain) {
        if (retain == null) {
            retain = 0;
        }
        return retain;
    }

    /**
     * Unboxes a possibly null Long, with null giving 0L.
     */
    public static final long longOrZero(Long retain) {
        if (retain == null) {
            retain = 0L;
        }
        return retain;
    }

    /**
     * Records the error in the shared holder. The caller that moves wip from 0 delivers the
     * terminated error. Callers that find wip non-zero leave it for the thread that is emitting.
     * Once the holder is terminated, addThrowable fails and the error goes to the global RxJava
     * handler instead.
     */
    public static void handleErrorOnce(Observer<?> observer, Throwable throwable, AtomicInteger wip, AtomicThrowable callback) {
        if (callback.addThrowable(throwable)) {
            if (wip.getAndIncrement() == 0) {
                observer.onError(callback.terminate());
            }
        } else {
            RxJavaPlugins.onError(throwable);
        }
    }

    /**
     * Only the caller that moves wip from 0 signals the end. It sends onError if an error was
     * recorded and onComplete otherwise, so at most one terminal event is sent.
     */
    public static void completeOnce(Observer<?> emitter, AtomicInteger wip, AtomicThrowable hasError) {
        if (wip.getAndIncrement() == 0) {
            Throwable e = hasError.terminate();
            if (e != null) {
                emitter.onError(e);
            } else {
                emitter.onComplete();
            }
        }
    }

    /**
     * Follows the same steps as handleErrorOnce.
     */
    public static void errorOnce(Observer<?> emitter, Throwable throwable, AtomicInteger wip, AtomicThrowable callback) {
        if (callback.addThrowable(throwable)) {
            if (wip.getAndIncrement() == 0) {
                emitter.onError(callback.terminate());
            }
        } else {
            RxJavaPlugins.onError(throwable);
        }
    }

    /**
     * Writes to the same store ID that loadBoolean reads. MULTI_PROCESS_MODE lets other processes
     * see the value.
     */
    public static void saveBoolean(final String k, final boolean v) {
        MMKV sp = MMKV.mmkvWithID("cn.solroto.wifi", MMKV.MULTI_PROCESS_MODE);
        sp.encode(k, v);
    }

    /**
     * onNext is delivered only if wip moves from 0 to 1, so no item follows an end that has
     * already started. If a complete or error call arrives during onNext, wip goes to 2, the
     * decrement leaves 1, and this thread then delivers the pending terminal event.
     */
    public static <T> void emitOnce(Observer<? super T> emitter, T item, AtomicInteger wip, AtomicThrowable hasError) {
        if (wip.get() != 0 || !wip.compareAndSet(0, 1)) {
            return;
        }
        emitter.onNext(item);
        if (wip.decrementAndGet() == 0) {
            return;
        }
        Throwable e = hasError.terminate();
        if (e != null) {
            emitter.onError(e);
        } else {
            emitter.onComplete();
        }
    }

    /**
     * Requires ApplicationHolder.application to be set; otherwise it throws the Kotlin
     * uninitialized-property exception. Duration 0 is Toast.LENGTH_SHORT.
     */
    public static final void showToast(String msg) {
        Intrinsics.checkNotNull(msg, "msg");
        Application application = ApplicationHolder.application;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        ShadowToast.show(Toast.makeText(application, msg, 0));
    }

    public static final void showCoinLimitTip() {
        UserPrefs instance2 = UserPrefs.INSTANCE;
        Objects.requireNonNull(instance2);
        // The status comes from the tenth delegated property of UserPrefs. Status 2 or 3 shows one
        // message, 4 shows another, and any other value shows the third.
        int status = ((Number) UserPrefs.status$delegate.getValue(instance2, UserPrefs.$$delegatedProperties[9])).intValue();
        if (status != 2 && status != 3) {
            if (status != 4) {
                showToast("\u60a8\u4eca\u65e5\u5df2\u8fbe\u5230\u91d1\u5e01\u9886\u53d6\u4e0a\u9650");
            } else {
                showToast("\u5c01\u7981\u4e2d\u65e0\u6cd5\u83b7\u53d6\u91d1\u5e01");
            }
        } else {
            showToast("\u6ce8\u9500\u4e2d\u65e0\u6cd5\u83b7\u53d6\u91d1\u5e01");
        }
    }
}
