package ad.bidding;

import android.text.TextUtils;

import ads.loader.SessionManager;

/**
 * Picks the ad-server endpoint for the current area: the overseas URL when the stored area code
 * is overseas, else the cn URL; a non-empty URL from the server config wins over the built-in
 * default. When the system property "adserver.url" is set (e.g. "http://127.0.0.1:18080"), the
 * scheme and host of the chosen URL are replaced by it and the path is kept, so every ad-server
 * call goes to that address (the stand-in server in tests); unset, the URL stays as chosen.
 */
public final class UrlSelector {
    public static volatile boolean overseas;
    public static volatile boolean initialized;

    public static void init() {
        if (initialized) {
            return;
        }
        try {
            SessionManager manager = SessionManager.getInstance();
            if (manager.context != null) {
                overseas = manager.isOverseasArea();
                initialized = true;
            }
        } catch (Throwable ignored) {
        }
    }

    public static void ensureInitialized() {
        init();
    }

    public static String selectUrl(String url, String cnUrl) {
        return redirect(overseas ? url : cnUrl);
    }

    public static String selectUrlWithOverride(String url, String defaultUrl, String cnUrl, String cnDefaultUrl) {
        if (overseas) {
            return redirect(TextUtils.isEmpty(url) ? defaultUrl : url);
        }
        return redirect(TextUtils.isEmpty(cnUrl) ? cnDefaultUrl : cnUrl);
    }

    public static String resolveUrl(String url, String defaultUrl, String cnUrl, String cnDefaultUrl) {
        return selectUrlWithOverride(url, defaultUrl, cnUrl, cnDefaultUrl);
    }

    public static String resolveDefaultUrl(String url, String cnUrl) {
        return selectUrl(url, cnUrl);
    }

    public static String pickUrl(String url, String defaultUrl, String cnUrl, String cnDefaultUrl) {
        return selectUrlWithOverride(url, defaultUrl, cnUrl, cnDefaultUrl);
    }

    public static String pickUrl(String url, String cnUrl) {
        return selectUrl(url, cnUrl);
    }

    public static String pickEndpoint(String url, String defaultUrl, String cnUrl, String cnDefaultUrl) {
        return selectUrlWithOverride(url, defaultUrl, cnUrl, cnDefaultUrl);
    }

    public static String pickDefaultEndpoint(String url, String cnUrl) {
        return selectUrl(url, cnUrl);
    }

    public static String pickText(String url, String defaultUrl, String cnUrl, String cnDefaultUrl) {
        return selectUrlWithOverride(url, defaultUrl, cnUrl, cnDefaultUrl);
    }

    /** Replaces scheme and host by the "adserver.url" property when it is set. */
    public static String redirect(String url) {
        String base = System.getProperty("adserver.url");
        if (TextUtils.isEmpty(base) || url == null) {
            return url;
        }
        int hostStart = url.indexOf("://");
        if (hostStart < 0) {
            return url;
        }
        int pathStart = url.indexOf('/', hostStart + 3);
        String path = pathStart < 0 ? "" : url.substring(pathStart);
        return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + path;
    }
}
