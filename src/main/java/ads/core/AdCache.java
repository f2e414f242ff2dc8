/*
 * A general-purpose holder whose behavior depends on the mode chosen by its constructor. It can
 * act as an in-memory bid and candidate cache, as a request map that dispatches tracking events,
 * as a preference XML store guarded by a read/write lock, or as an impression listener that
 * forwards splash ad events. The three untyped Object fields change meaning with the mode, so each
 * method casts them and expects an instance built by the matching constructor. Two static
 * accessors lazily create the shared mode-2 and mode-0 instances. Bids from network 66 are also
 * mirrored into a preference file so they can be restored after the in-memory map is empty.
 */
package ads.core;

import rxdb.DatabaseProvider;

import listener.ForegroundListener;

import screen.ScreenUtil;

import event.ErrorInfo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.ads.loader.BidCandidate;

import ads.loader.AdInfo2;
import ads.loader.SessionManager;

import ad.bidding2.AdOffer;
import ad.bidding2.AdRequestInfo;
import ad.bidding2.BidUnit;
import ad.bidding2.BidResponse;

import ad.adx.cache.AdxPreloadManager;

import app.text.TextBuilder;

import ads.util.AdFormatUtil;
import ads.util.PrefsUtils;

import ads.config2.AdSettingResult;
import ads.config2.AdSettingStore;

import splash.ad.AdNetworkWrapper;
import splash.ad.ImpressionListener;

import ads.loader2.AdStateBase;

import app.splash.SplashAd2;
import app.splash.AdShownNotifyRunnable;
import app.splash.AdClickNotifyRunnable;
import app.splash.AdDataNotifyRunnable;
import app.splash.SplashAdListenerAdapter;
import app.splash.AdReadyNotifyRunnable;
import app.splash.LoadedAd;

import com.didiglobal.booster.instrument.sharedpreferences.io.XmlUtils;

import org.json.JSONObject;

public class AdCache implements ImpressionListener {
    /**
     * Mode-2 instance, created lazily by getMemoryInstance, that holds bids and candidate entries.
     */
    public static AdCache memoryInstance;
    /**
     * Mode-0 instance created by getInstance; only the context passed on the first call is kept.
     */
    public static AdCache memoryInstance2;
    public final int mode;
    // Contents depend on mode:
    //   primary:   0 = context, 1 = first value list, 2 = entry map, 3 = ad wrapper, 4 = lock
    //   secondary: 0 = request map, 1 = second value list, 2 = bid map, 3 = listener, 4 = prefs file
    //   extra:     0 = download receiver, 1 = source list, 4 = temp file
    public Object secondary;
    public Object primary;
    public Object extra;

    // ==========================================
    // Constructors
    // ==========================================

    public AdCache(List list) {
        // Mode 1 keeps the source list in extra and builds parallel lists in primary and
        // secondary, with one created value per source item at the same index; an empty source
        // gives two empty lists.
        this.mode = 1;
        this.extra = list;
        this.primary = new ArrayList<>(list.size());
        this.secondary = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            ((List) this.primary).add(((ScreenUtil) list.get(i)).firstValue.create());
            ForegroundListener listener = ((ScreenUtil) list.get(i)).secondValue;
            ((List) this.secondary).add(listener.create());
        }
    }

    public AdCache(Context context) {
        // Mode 0 pairs the context with a concurrent map from key to AdRequestInfo, which
        // removeEntry reads.
        this.mode = 0;
        this.primary = context;
        this.secondary = new ConcurrentHashMap<>();
    }

    public AdCache() {
        // Mode 2 uses secondary as the bid map keyed by unit id and primary as the candidate map
        // keyed by "key_value"; both are concurrent maps, so several threads can use them.
        this.mode = 2;
        this.secondary = new ConcurrentHashMap<>();
        this.primary = new ConcurrentHashMap<>(5);
    }

    public AdCache(AdNetworkWrapper handler, AdStateBase callback) {
        // Mode 3 keeps the ad wrapper in primary and the listener state in secondary; each notify
        // method skips the part whose field is null.
        this.mode = 3;
        this.primary = handler;
        this.secondary = callback;
    }

    public AdCache(Context context, String prefsName) {
        this.mode = 4;
        // readPrefsFile takes the read side of this lock and writePrefsFile takes the write side.
        this.primary = new ReentrantReadWriteLock();
        File dataDir = null;
        // The parent of the files directory is the app data directory, so the prefs go into its
        // shared_prefs folder.
        File sharedPrefsDir = context.getFilesDir();
        if (sharedPrefsDir != null) {
            dataDir = sharedPrefsDir.getParentFile();
        } else {
            // Fallback: use the app info data directory
            String appDataDir = context.getApplicationInfo().dataDir;
            if (appDataDir == null) {
                // Last fallback when the application info gives no data directory: build the path
                // from the package name.
                appDataDir = TextBuilder.newBuilder("/data/data/")
                                        .append(context.getPackageName())
                                        .toString();
            }
            dataDir = new File(appDataDir);
        }

        File prefsDir = new File(dataDir, "shared_prefs");
        // For prefsName "cfg" this is shared_prefs/cfg.xml, and the temp file below is
        // shared_prefs/cfg.xml.tmp.
        File prefsFile = new File(prefsDir, prefsName + ".xml");
        this.secondary = prefsFile;
        File writeFile = new File(prefsFile.getPath() + ".tmp");
        this.extra = writeFile;
    }

    // ==========================================
    // Singleton accessors
    // ==========================================

    public static synchronized AdCache getMemoryInstance() {
        // Like getInstance this accessor is synchronized.
        if (memoryInstance == null) {
            memoryInstance = new AdCache();
        }
        return memoryInstance;
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized AdCache getInstance(Context context) {
        if (memoryInstance2 == null) {
            memoryInstance2 = new AdCache(context);
        }
        return memoryInstance2;
    }

    // ==========================================
    // Cache operations
    // ==========================================

    /**
     * Returns the cached bid for the unit; for network 66 a missing entry is loaded from preferences.
     */
    public BidResponse getBid(String unitId, int networkId) {
        BidResponse result = (BidResponse) ((ConcurrentHashMap) this.secondary).get(unitId);
        // A memory hit is returned at once; a miss returns null unless the network is 66, which
        // falls back to preferences.
        if (result != null || networkId != 66) {
            return result;
        }
        SessionManager manager = SessionManager.getInstance();
        String cached = PrefsUtils.getStringPref(manager.context, "anythink_hb_cache_file", unitId, "");
        // A missing or empty stored string leaves result null, so nothing is cached and null is
        // returned.
        if (!TextUtils.isEmpty(cached)) {
            result = BidResponse.parse(cached);
        }
        // Caching the parsed bid means the next call for this unit skips the preference read.
        if (result != null) {
            ((ConcurrentHashMap) this.secondary).put(unitId, result);
        }
        return result;
    }

    public void removeBid(String unitId, int networkId) {
        ((ConcurrentHashMap) this.secondary).remove(unitId);
        // Only network 66 bids are persisted, so only they need removal from the preference file.
        if (networkId == 66) {
            SessionManager manager = SessionManager.getInstance();
            PrefsUtils.removePref(manager.context, "anythink_hb_cache_file", unitId);
        }
    }

    public void putBid(String unitId, BidResponse data) {
        ((ConcurrentHashMap) this.secondary).put(unitId, data);
        // Network 66 bids are also stored as JSON under the unit id, so getBid can rebuild them
        // with BidResponse.parse.
        if (data.nwFirmId == 66) {
            SessionManager manager = SessionManager.getInstance();
            JSONObject obj = new JSONObject();
            try {
                obj.put("bid_id", data.ctaText);
                obj.put("cur", data.currency);
                obj.put("price", data.score);
                obj.put("nurl", data.label);
                obj.put("lurl", data.linkUrl);
                obj.put("unit_id", data.unitId);
                obj.put("nw_firm_id", data.nwFirmId);
                obj.put("is_success", data.success ? 1 : 0);
                obj.put("err_code", data.errCode);
                obj.put("err_msg", data.description);
                obj.put("expire", data.expireTime);
                obj.put("out_data_time", data.outDataTime);
                obj.put("is_send_winurl", data.sendWinUrl);
                obj.put("offer_data", data.offerData);
                obj.put("tp_bid_id", data.tpBidId);
                obj.put("burl", data.imageUrl);
                obj.put("ad_source_id", data.adSourceId);
                obj.put("cur_rate", data.curRate);
            } catch (Throwable th) {
                // ignored
            }
            // If one put throws, the fields added before it are still saved, because the catch
            // does not stop this write.
            PrefsUtils.putStringPref(manager.context, "anythink_hb_cache_file", unitId, obj.toString());
        }
    }

    public void removeEntry(String key, String value) {
        // In mode 0 nothing is removed: the request info under key is reported as event 19, with
        // value attached through a DatabaseProvider, and an unknown key does nothing. Other modes
        // remove the candidate that putEntry stored under the joined key.
        switch (this.mode) {
            case 0:
                AdRequestInfo reqInfo = (AdRequestInfo) ((ConcurrentHashMap) this.secondary).get(key);
                if (reqInfo != null) {
                    ErrorInfo errorInfo = new ErrorInfo("", "");
                    DatabaseProvider provider = new DatabaseProvider(1);
                    errorInfo.statusInfo = provider;
                    provider.helper = value;
                    OfferTracker.dispatchEvent(19, reqInfo, errorInfo);
                }
                break;
            default:
                ((ConcurrentHashMap) this.primary).remove(key + "_" + value);
                break;
        }
    }

    /**
     * Key and value are joined with "_", so ("a", "b") is stored under "a_b"; getEntryByKey and
     * removeEntry build the same joined key.
     */
    public void putEntry(String key, String value, BidCandidate entry) {
        ((ConcurrentHashMap) this.primary).put(key + "_" + value, entry);
    }

    public BidCandidate getEntryByKey(String key, String value) {
        return (BidCandidate) ((ConcurrentHashMap) this.primary).get(key + "_" + value);
    }

    /**
     * Sets ecpm to the new floor and makes floorPrice the midpoint of the original cost and the
     * new floor, so cost 2.0 with floor 1.0 gives 1.5. A zero cost instead sets floorPrice to
     * Integer.MAX_VALUE as a double. A missing candidate leaves everything unchanged.
     */
    public void updateBidPrice(AdOffer adx, double newFloor) {
        BidCandidate entry = getEntryForRequest(adx);
        if (entry != null) {
            double origCost = entry.cost;
            boolean shouldBypass = origCost == 0.0d;
            entry.ecpm = newFloor;
            if (shouldBypass) {
                entry.floorPrice = 2.147483647E9d;
            } else {
                entry.floorPrice = (origCost + newFloor) / 2.0d;
            }
        }
    }

    public BidCandidate getEntryForRequest(AdOffer adx) {
        if (adx != null) {
            BidResponse res = adx.source;
            // Looks up the candidate by the bid's tpBidId and adSourceId, the same pair putEntry
            // joins into its key.
            return getEntryByKey(res.tpBidId, res.adSourceId);
        }
        return null;
    }

    // ==========================================
    // Persistence (file-backed prefs)
    // ==========================================

    public void ensureParentDirWritable() {
        // The parent of the prefs file is the shared_prefs directory that both the target and the
        // temp file live in.
        File parentDir = ((File) this.secondary).getParentFile();
        if (!parentDir.exists()) {
            parentDir.mkdirs();
        }
        if (parentDir.exists() && (!parentDir.canRead() || !parentDir.canWrite())) {
            String dirPath = parentDir.getPath();
            try {
                // 511 in octal is 777, so this grants read, write and execute to all users; a
                // failure is only logged.
                Runtime.getRuntime().exec("chmod " + Integer.toOctalString(511) + " " + dirPath);
            } catch (Exception ex) {
                Log.w("SharedPreferenceManager", ex.getMessage());
            }
        }
    }

    public Map<String, Object> readPrefsFile() {
        // A missing file, an unreadable file and a parse error all return null, so callers cannot
        // tell these cases apart.
        if (!((File) this.secondary).exists()) {
            return null;
        }
        ensureParentDirWritable();
        if (!((File) this.secondary).canRead()) {
            return null;
        }
        // The read lock lets several readers parse at once but keeps them out while writePrefsFile
        // deletes and renames.
        Lock rLock = ((ReadWriteLock) this.primary).readLock();
        BufferedInputStream in = null;
        Map<String, Object> result;
        try {
            rLock.lock();
            in = new BufferedInputStream(new FileInputStream((File) this.secondary), 16384);
            result = XmlUtils.readMapXml(in);
        } catch (Exception e) {
            return null;
        } finally {
            rLock.unlock();
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }

    public synchronized boolean writePrefsFile(Map<String, Object> map) {
        // Creating the temp file is retried once after ensureParentDirWritable; a second failure
        // returns false.
        if (!((File) this.extra).exists()) {
            try {
                ((File) this.extra).createNewFile();
            } catch (IOException e) {
                ensureParentDirWritable();
                try {
                    ((File) this.extra).createNewFile();
                } catch (IOException e2) {
                    Log.e("SharedPreferenceManager",
                            TextBuilder.newBuilder("Couldn't create tempfile")
                                       .append((File) this.extra)
                                       .toString(), e2);
                    return false;
                }
            }
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream((File) this.extra);
        } catch (FileNotFoundException e) {
            Log.e("SharedPreferenceManager",
                    TextBuilder.newBuilder("Couldn't write SharedPreferences file ")
                               .append((File) this.extra)
                               .toString(), e);
        }
        if (out == null) {
            return false;
        }
        // The XML goes to the temp file first; the write lock keeps readers out while the target
        // is replaced.
        Lock wLock = ((ReadWriteLock) this.primary).writeLock();
        try {
            wLock.lock();
            XmlUtils.writeMapXml(map, out);
            try {
                // The sync pushes the bytes to disk before the rename, so the renamed file is
                // complete; a sync failure is ignored.
                out.getFD().sync();
            } catch (IOException e) {
            }
            if (((File) this.secondary).exists()) {
                ((File) this.secondary).delete();
            }
            // The result is the rename outcome; a false result can come after the previous file
            // has already been deleted.
            return ((File) this.extra).renameTo((File) this.secondary);
        } catch (Exception e) {
            Log.e("SharedPreferenceManager", "write message failed : " + e.getMessage());
            return false;
        } finally {
            wLock.unlock();
            try {
                out.close();
            } catch (IOException e) {
            }
        }
    }

    // ==========================================
    // Ad event notifications
    // ==========================================

    public void notifyAdClicked() {
        // Notify via handler wrapper
        if (this.primary != null) {
            // The click dispatches request type 6 for the wrapper's tracking info and then logs a
            // click event.
            BidUnit unit = ((AdNetworkWrapper) this.primary).getTrackingInfo();
            SessionManager manager = SessionManager.getInstance();
            AdxPreloadManager.getInstance(manager.context).dispatchRequestSimple(6, unit);
            AdFormatUtil.logAdEvent(unit, "click", "success", "");
        }
        // Notify via callback
        if (this.secondary != null) {
            // The listener is notified on the main thread through a posted runnable, so this
            // method may be called from any thread.
            AdInfo2 adInfo = AdInfo2.fromTrackable((AdNetworkWrapper) this.primary);
            SplashAdListenerAdapter cb = (SplashAdListenerAdapter) this.secondary;
            SessionManager mgr = SessionManager.getInstance();
            mgr.runOnMainThread(new AdClickNotifyRunnable(cb, adInfo));
        }
    }

    public void notifyAdReady(boolean isReady) {
        // Notify when ad is ready
        if (this.secondary != null) {
            // Readiness goes only to the listener; the wrapper gets no tracking call here.
            AdInfo2 adInfo = AdInfo2.fromTrackable((AdNetworkWrapper) this.primary);
            SplashAdListenerAdapter cb = (SplashAdListenerAdapter) this.secondary;
            SessionManager mgr = SessionManager.getInstance();
            mgr.runOnMainThread(new AdReadyNotifyRunnable(cb, adInfo, isReady));
        }
    }

    public void notifyAdImpression() {
        // Notify impression on ad network wrapper
        if (this.primary != null) {
            AdNetworkWrapper handler = (AdNetworkWrapper) this.primary;
            BidUnit unit = handler.getTrackingInfo();
            AdxPreloadManager manager = AdxPreloadManager.getInstance(SessionManager.getInstance().context);
            // On impression, the tracking info and unit group info are passed to
            // AdxPreloadManager.dispatchClick before the impression event is logged.
            manager.dispatchClick(unit, handler.getUnitGroupInfo());
            AdFormatUtil.logAdEvent(unit, "impression", "success", "");
            handler.getSplashSkipInfo();
        }
        // Notify via callback
        if (this.secondary != null) {
            AdInfo2 adInfo = AdInfo2.fromTrackable((AdNetworkWrapper) this.primary);
            SplashAdListenerAdapter cb = (SplashAdListenerAdapter) this.secondary;
            SessionManager mgr = SessionManager.getInstance();
            mgr.runOnMainThread(new AdShownNotifyRunnable(cb, adInfo));
        }
    }

    public void notifyAdClosed() {
        // Skip info callback
        if (this.primary != null) {
            ((AdNetworkWrapper) this.primary).getSplashSkipInfo();
        }
        // Close tracking
        if (this.primary != null && ((AdNetworkWrapper) this.primary).getTrackingInfo() != null) {
            AdFormatUtil.logAdEvent(((AdNetworkWrapper) this.primary).getTrackingInfo(), "close", "success", "");
        }

        // The splash eye ad is read before any teardown, because the wrapper is destroyed below
        // only when it is null.
        LoadedAd splashAdObj = null;
        if (this.primary instanceof AdNetworkWrapper) {
            splashAdObj = ((AdNetworkWrapper) this.primary).getSplashEyeAd();
        }

        if (this.secondary != null) {
            AdStateBase stateBase = (AdStateBase) this.secondary;
            AdInfo2 adInfo = AdInfo2.fromTrackable((AdNetworkWrapper) this.primary);
            // The cancelled flag makes the close callback and the reload check run only once per
            // state object, even if a close is reported again.
            if (!stateBase.cancelled) {
                stateBase.cancelled = true;
                SplashAdListenerAdapter cb = (SplashAdListenerAdapter) stateBase;
                SessionManager mgr = SessionManager.getInstance();
                mgr.runOnMainThread(new AdDataNotifyRunnable(cb, adInfo, splashAdObj));
                SplashAd2 splashAd = cb.splashAd;
                SessionManager mgr2 = SessionManager.getInstance();
                boolean shouldRefresh = false;
                AdSettingResult res = AdSettingStore.getInstance(mgr2.context).getSetting(splashAd.placementId);
                // A placement setting with feature 1, combined with a cache that is not ready,
                // calls loadAd(true) to fetch a new ad after the close; a missing setting skips
                // the reload.
                if (res != null && res.feature == 1) {
                    if (!splashAd.cacheManager.isReady()) {
                        shouldRefresh = true;
                    }
                }
                if (shouldRefresh) {
                    cb.splashAd.loadAd(true);
                }
            }
        }

        // While a splash eye ad exists the wrapper is kept; otherwise its impression listener is
        // cleared and the wrapper is destroyed.
        if (splashAdObj == null) {
            if (this.primary != null) {
                ((AdNetworkWrapper) this.primary).cleanImpressionListener();
            }
            if (this.primary != null) {
                ((AdNetworkWrapper) this.primary).destory();
            }
        }
    }
}
