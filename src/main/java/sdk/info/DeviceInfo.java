/*
 * Static helpers for an ad SDK: two builders assemble JSON payloads describing the device, app,
 * session and identifiers, and the rest are independent utilities for hex encoding, date formats,
 * certificate digests, label lookups and rethrowing fatal errors. Both builders read their context
 * and session values from SessionManager.getInstance(), so that singleton must hold a context
 * before they run. Exceptions inside either builder are caught, so callers get the fields added
 * before the failure rather than an exception.
 */
package sdk.info;

import ads.config.ComponentResolver;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;


import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import ad.bidding.PreferenceDelegate;

import ad.bidding2.BidItem;
import ad.bidding2.BidItemBase;
import bidding.BidItemEx;
import ad.bidding2.TrackingAd;

import ads.config2.AdConfig;
import ads.config2.AdConfigManager;

import ads.loader.SessionManager;
import ads.loader.UploadDataController;

import ads.model.DeviceInfoInitializer;

import ads.util.AdFormatUtil;

import app.prefs.PrefsProvider;

import app.util.StringDecoder;

import openid.OpenIdSource;

import org.json.JSONObject;

public class DeviceInfo implements OpenIdSource {

    /**
     * Returns 1007 when the system property named by the decoded key holds a non-empty value, and
     * 0 when it is absent or empty.
     */
    public static int detectEnvironment() {
        String property = System.getProperty(StringDecoder.decode(""));
        int result = TextUtils.isEmpty(((CharSequence)property)) ? 0 : 1007;
        return result;
    }

    public static JSONObject buildDeviceInfo() {
        ads.util.DeviceInfo.initUniqueId(SessionManager.getInstance().context);
        final JSONObject deviceJson = new JSONObject();
        Context context = SessionManager.getInstance().context;
        try {
            deviceJson.put("platform", 1);
            deviceJson.put("os_vn", ads.util.DeviceInfo.getOsVersion());
            deviceJson.put("os_vc", ads.util.DeviceInfo.getSdkVersion());
            deviceJson.put("package_name", ads.util.DeviceInfo.getPackageName(context));
            deviceJson.put("app_vn", ads.util.DeviceInfo.getAppVersionName(context));
            deviceJson.put("app_vc", ads.util.DeviceInfo.getAppVersionCode(context));
            deviceJson.put("brand", ads.util.DeviceInfo.getBrand());
            deviceJson.put("model", ads.util.DeviceInfo.getModel());
            deviceJson.put("screen", ads.util.DeviceInfo.getScreenSize(context));
            deviceJson.put("network_type", ads.util.DeviceInfo.getNetworkType(context));
            deviceJson.put("mnc", ads.util.DeviceInfo.getMobileNetworkCode());
            deviceJson.put("mcc", ads.util.DeviceInfo.getMobileCountryCode());
            deviceJson.put("language", ads.util.DeviceInfo.getLanguage(context));
            deviceJson.put("timezone", ads.util.DeviceInfo.getTimeZone());
            deviceJson.put("sdk_ver", AdFormatUtil.getAdSdkVersion());
            deviceJson.put("gp_ver", ads.util.DeviceInfo.getVendingVersion(context));
            deviceJson.put("ua", ads.util.DeviceInfo.getUserAgent());
            deviceJson.put("orient", ads.util.DeviceInfo.getOrientation(context));
            deviceJson.put("system", 1);
            // Channel and sub-channel are left out entirely when empty, rather than sent as empty
            // strings.
            if(!TextUtils.isEmpty(SessionManager.getInstance().getChannel())) {
                deviceJson.put("channel", SessionManager.getInstance().getChannel());
            }

            if(!TextUtils.isEmpty(SessionManager.getInstance().getSubChannel())) {
                deviceJson.put("sub_channel", SessionManager.getInstance().getSubChannel());
            }

            // The upid key is always written, but its value is an empty string unless the upload
            // controller allows data upload.
            deviceJson.put("upid", UploadDataController.getInstance(context).canUploadData() ? SessionManager.getInstance().getUpId() : "");
            deviceJson.put("ps_id", SessionManager.getInstance().getSessionId());
            AdConfig config = AdConfigManager.getInstance(context).loadConfig(SessionManager.getInstance().getAppId());
            // abtest_id appears only when a config loads for the app id; a blank id in that config
            // is sent as an empty string.
            if(config != null) {
                String abtestId = !TextUtils.isEmpty(((CharSequence)config.abtestId)) ? config.abtestId : "";
                deviceJson.put("abtest_id", abtestId);
            }

            deviceJson.put("first_init_time", SessionManager.getInstance().initTime);
            deviceJson.put("days_from_first_init", SessionManager.getInstance().daysSinceInit);
            // The upload level is sent as its decimal string, so level 2 becomes "2".
            deviceJson.put("gdpr_cs", String.valueOf(UploadDataController.getInstance(context).uploadLevel));
            Objects.requireNonNull(SessionManager.getInstance());
        }
        catch(Exception e) {
            // Returning here keeps every field put before the failure, so the payload may be
            // partial.
            return deviceJson;
        }

        return deviceJson;
    }

    public static JSONObject buildIdentityInfo() {
        // Reads the "a" flag from the config JSON; any value other than 1 disables the android id.
        class SdkFlag {
            int flag = 1;
            /**
             * A missing or null "a" key, or config text that is not valid JSON, leaves the flag at
             * 1. optInt yields 0 for a non-numeric value, which also clears the flag.
             */
            SdkFlag(String config) {
                try {
                    JSONObject object = new JSONObject(config);
                    if (!object.isNull("a")) {
                        int value = object.optInt("a");
                        if (value != 1) {
                            flag = 0;
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }

        Context context = SessionManager.getInstance().context;
        JSONObject deviceJson = new JSONObject();
        // The config may be null; configJson then stays empty, no flag check happens, and the
        // android id is read.
        AdConfig config = ComponentResolver.resolve(AdConfigManager.getInstance(context));

        String configJson = "";
        try {
            if(config != null) {
                configJson = config.configJson;
            }

            String androidId;
            String emptyId = "";
            boolean isConfig = !TextUtils.isEmpty(configJson);
            boolean androidIdPermission = true;
            if(isConfig) {
                // Example: a config of {"a":0} gives flag 0, so android_id is sent as an empty
                // string, while {"a":1} or {} keeps it.
                androidIdPermission = new SdkFlag(configJson).flag != 0;
            }

            if(!androidIdPermission) {
                androidId = emptyId;
            }
            else {
                androidId = ads.util.DeviceInfo.getAndroidId(context);
            }

            deviceJson.put("android_id", androidId);
            deviceJson.put("gaid", ads.util.DeviceInfo.getAdvertisingId());

            DeviceInfoInitializer initializer = SessionManager.getInstance().getDeviceInfoInitializer();

            // A registered initializer adds its own fields using the same config, and is_cn_sdk
            // records whether that happened as "1" or "0".
            if (initializer != null) {
                initializer.fillRequestData(deviceJson, config);
                deviceJson.put("is_cn_sdk", "1");
            } else {
                deviceJson.put("is_cn_sdk", "0");
            }

            String installSource = ads.util.DeviceInfo.getInstallerPackageName(context);

            Objects.requireNonNull(SessionManager.getInstance());
            String instWx = "";
            Objects.requireNonNull(SessionManager.getInstance());
            if(!TextUtils.isEmpty(instWx)) {
                deviceJson.put("inst_wx", Integer.parseInt(instWx));
            }

            // A null or empty installer package is sent as an empty string.
            deviceJson.put("it_src", TextUtils.isEmpty(((CharSequence)installSource)) ? "" : installSource);
            deviceJson.put("area_type", SessionManager.getInstance().getAreaCode());
        }
        catch(Exception e) {
        }

        // Any exception above is swallowed, so the object holds only the fields added before it.
        return deviceJson;
    }

    /**
     * Acts only when bidItem.next is a BidItemEx. If adInfo already has a nextAd, eight fields are
     * copied into it and bidItem.next is repointed at that object. Otherwise adInfo.nextAd takes
     * the same source reference, so both then share one object. A null bidItem does nothing, but
     * adInfo must be non-null once such a next entry exists.
     */
    public static void copyAdInfo(BidItem bidItem, TrackingAd adInfo) {
        if(bidItem != null) {
            BidItemBase source = bidItem.next;
            if (source != null && source instanceof BidItemEx) {
                if(adInfo.nextAd != null) {
                    adInfo.nextAd.sortOrder = source.sortOrder;
                    adInfo.nextAd.clickCount = source.clickCount;
                    adInfo.nextAd.cacheSize = source.cacheSize;
                    adInfo.nextAd.adSource = source.adSource;
                    adInfo.nextAd.widthPx = source.widthPx;
                    adInfo.nextAd.priority = source.priority;
                    adInfo.nextAd.expireTime = source.expireTime;
                    adInfo.nextAd.errorCode = source.errorCode;
                    bidItem.next = adInfo.nextAd;

                    return;
                }

                adInfo.nextAd = source;
            }
        }
    }

    /**
     * Returns lowercase hex with two characters per byte, or null for a null or empty array.
     * Masking with 255 drops the sign: byte -1 becomes 255 and "ff", while byte 10 becomes "a",
     * padded to "0a".
     */
    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder("");
        if(bytes == null || bytes.length <= 0) {
            return null;
        }

        int i = 0;
        while(i < bytes.length) {
            String hex = Integer.toHexString(bytes[i] & 255);
            if(hex.length() < 2) {
                builder.append(0);
            }

            builder.append(hex);
            ++i;
        }

        return builder.toString().toLowerCase();
    }

    /**
     * Builds a US-locale SimpleDateFormat from style codes numbered like DateFormat's FULL (0),
     * LONG (1), MEDIUM (2) and SHORT (3). Time styles 0 and 1 share the pattern with a zone. For
     * example, dateFormat(2, 3) gives "MMM d, yyyy h:mm a". The date style is checked first, so it
     * throws before the time style is looked at.
     */
    public static DateFormat dateFormat(int dateStyle, int timeStyle) {
        StringBuilder builder = new StringBuilder();
        String datePattern;
        switch(dateStyle) {
            case 0: {
                datePattern = "EEEE, MMMM d, yyyy";
                break;
            }
            case 1: {
                datePattern = "MMMM d, yyyy";
                break;
            }
            case 2: {
                datePattern = "MMM d, yyyy";
                break;
            }
            case 3: {
                datePattern = "M/d/yy";
                break;
            }
            default: {
                throw new IllegalArgumentException("Unknown DateFormat style: " + dateStyle);
            }
        }

        builder.append(datePattern).append(" ");
        String timePattern = "h:mm:ss a z";
        switch(timeStyle) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
            case 2: {
                timePattern = "h:mm:ss a";
                break;
            }
            case 3: {
                timePattern = "h:mm a";
                break;
            }
            default: {
                throw new IllegalArgumentException("Unknown DateFormat style: " + timeStyle);
            }
        }

        return new SimpleDateFormat(builder.append(timePattern).toString(), Locale.US);
    }

    /**
     * Wraps a key and its default value in a PreferenceDelegate.
     */
    public static final <T> PreferenceDelegate wrapValue(PrefsProvider backupSharedPreferences,
            String key, T value) {

        return new PreferenceDelegate(key, value);
    }

    /**
     * Parses the bytes as an X.509 certificate, hashes its encoded form with the decoded digest
     * algorithm, and returns the digest in hex through toHex. A parsing failure or an unavailable
     * algorithm prints the stack trace and yields null; other exceptions propagate.
     */
    public static String certificateDigest(byte[] encodedCertificate) {
        String digestHex = null;
        X509Certificate x509Certificate;
        try {
            x509Certificate = (X509Certificate)CertificateFactory.getInstance(StringDecoder.decode(
                    "")).generateCertificate(new ByteArrayInputStream(encodedCertificate));
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(""));
            messageDigest.update(x509Certificate.getEncoded());
            return toHex(messageDigest.digest());
        }
        catch(CertificateException e) {
            e.printStackTrace();
            return digestHex;
        }
        catch(NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return digestHex;
    }

    /**
     * Returns the immutable one-element set from Collections.singleton; a null element is allowed
     * and stored.
     */
    public static final <T> Set<T> singleSet(T e) {
        Set<T> set = Collections.singleton(e);
        Intrinsics.checkNotNullExpressionValue(set, "java.util.Collections.singleton(element)");

        return set;
    }

    /**
     * Logs at warning level under the fixed tag "greenDAO". The tag parameter becomes the message
     * text, and the return value is Log.w's result.
     */
    public static int logWarning(String tag, Throwable o) {
        return Log.w("greenDAO", tag, o);
    }

    /**
     * Rethrows VirtualMachineError, ThreadDeath and LinkageError unchanged and returns normally
     * for any other throwable, so callers can handle the rest. Each is thrown under its own Error
     * cast, which keeps it unchecked, so no throws clause is needed.
     */
    public static void rethrowFatal(Throwable throwable) {
        if(!(throwable instanceof VirtualMachineError)) {
            if((throwable instanceof ThreadDeath)) {
                throw (ThreadDeath) throwable;
            }
            else if((throwable instanceof LinkageError)) {
                throw (LinkageError) throwable;
            }
            else {
               return;
            }
        }
        else {
            throw (VirtualMachineError) throwable;
        }
    }

    /**
     * Maps a platform code to its short network label: 3 gives "gdt" and -1 gives "custom", while
     * any other unlisted code, including 0, gives an empty string.
     */
    public static String platformName(int platform) {
        return platform == 3 ? "gdt":
                platform == 2 ? "admob":
                        platform == 1 ? "pangle":
                                platform == 4 ? "mintegral":
                                        platform == 5 ? "unity":
                                                platform == 6 ? "baidu":
                                                        platform == 7 ? "ks":
                                                                        platform == 8 ? "sigmob":
                                                                                platform == 9 ? "klevin":
                                                                                        platform == -1 ? "custom":"";
    }

    /**
     * Codes 3 and 4 both give "Splash", and type 10 depends on impressionType: 1 gives
     * "Interstitial" and 2 gives "FullVideo". Type 6, any unlisted type, and type 10 with another
     * impression type return null.
     */
    public static String adTypeName(int adType, int impressionType) {
        String name = null;
        switch(adType) {
            case 1:
                return "Banner";
            case 2:
                return "Interstitial";
            case 3:
            case 4:
                return "Splash";
            case 5:
                return "Native";
            case 7:
                return "RewardVideo";
            case 8:
                return "FullVideo";
            case 9:
                return "NativeDraw";
            case 10: {
                if(impressionType == 1) {
                    return "Interstitial";
                }
                else if(impressionType == 2) {
                    return "FullVideo";
                }

                return name;
            }
        }

        return name;
    }

    /**
     * Same mapping as adTypeName, except native ads with renderingType 1 get a suffixed label, and
     * type 10 labels join "InterstitialFull" and the variant with an em dash. renderingType
     * matters only for type 5.
     */
    public static String adTypeNameWithTemplate(int adType, int impressionType, int renderingType) {
        String name = null;
        switch(adType) {
            case 1:
                return "Banner";
            case 2:
                return "Interstitial";
            case 3:
            case 4:
                return "Splash";
            case 5:
                if(renderingType == 1) {
                    return "Native-\u6a21\u677f\u6e32\u67d3";
                }

                return "Native";
            case 7:
                return "RewardVideo";
            case 8:
                return "FullVideo";
            case 9:
                return "NativeDraw";
            case 10: {
                if(impressionType == 1) {
                    return "InterstitialFull\u2014Interstitial";
                }
                else if(impressionType == 2) {
                    return "InterstitialFull\u2014FullVideo";
                }

                return name;
            }
        }

        return name;
    }
}
