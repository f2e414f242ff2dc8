/*
 * Checks whether pre-cached ad files exist on disk by hashing each URL and looking for the file
 * "<hash>.0" in cache store directory 1, where CachedResult saves downloads. It also keeps a
 * static URL-to-status map that LoadTask writes.
 */
package ad.loader;

import android.text.TextUtils;


import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.loader.SessionManager;

import ad.bidding2.AdRequestInfo;
import ad.bidding2.BidItemBase;

import ads.util.HashUtil;

import storage.CacheStore;

public final class CapChecker {

    /**
     * Shared by all callers for the life of the process; put2 overwrites any earlier status for
     * the same URL.
     */
    public static Map<String, Integer> values = new HashMap<>();

    public static void put2(String url, int status) {
        values.put(url, status);
    }

    // 判断预缓存的文件是否已经准备好
    public static boolean isAllReady(AdRequestInfo requestInfo, BidItemBase bidItem) {
        // A null request or a null URL list counts as not ready, while an empty list returns true
        // because the loop finds nothing missing.
        if (requestInfo == null) return false;

        List<String> urls = requestInfo.buildTrackingUrls(bidItem);
        if (urls == null) return false;
        for (int i = 0, size = urls.size(); i < size; i++) {
            if (!isFileReady(urls.get(i))) {
                return false;
            }
        }

        return true;
    }

    public static boolean isFileReady(String url) {
        String key = HashUtil.hash(url);
        CacheStore cacheStore = CacheStore.getInstance(SessionManager.getInstance().context);
        // An empty hash key counts as not ready; otherwise the path is the store 1 directory, a
        // separator, the key and ".0".
        if (TextUtils.isEmpty(key)) return false;
        File file = new File(new StringBuilder().append(cacheStore.getDirPath(1)).append(File.separator).append(key).append(".0").toString());
        return file.exists();
    }
}
