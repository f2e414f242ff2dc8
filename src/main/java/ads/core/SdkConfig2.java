package ads.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ad.bidding2.AdRequestInfo;
import ad.bidding2.BidItemBase;
import ad.loader.CachedResult;
import ad.loader.CapChecker;
import ad.loader.ListenerRegistry;
import ad.loader.LoadTask;
import error.LoadError;
import net.zendezo.DownloadRunnable;

/**
 * Preloads the resource files of an offer (the URLs its request info lists for the bid item)
 * into the file cache and calls back once every file is there, or on the first failure or the
 * timeout.
 */
public final class SdkConfig2 {
    public static SdkConfig2 instance;

    public static final int LOAD_TIMEOUT_MS = 60000;

    public static synchronized SdkConfig2 getInstance() {
        if (instance == null) {
            instance = new SdkConfig2();
        }
        return instance;
    }

    public final void preloadOffer(String placementId, boolean bidding, AdRequestInfo adInfo, BidItemBase bidItem, LoadTask.Callback2 callback) {
        load(placementId, bidding, adInfo, bidItem, callback);
    }

    public static void load(String placementId, boolean bidding, AdRequestInfo adInfo, BidItemBase bidItem, LoadTask.Callback2 callback) {
        List<String> urls = new ArrayList<>();
        List<?> all = adInfo != null && bidItem != null ? adInfo.buildTrackingUrls(bidItem) : null;
        if (all == null) {
            if (callback != null) {
                callback.onFailure(new LoadError("30001", "Offer resources missing"));
            }
            return;
        }
        for (Object url : all) {
            if (url != null && !TextUtils.isEmpty(url.toString()) && !CapChecker.isFileReady(url.toString())) {
                urls.add(url.toString());
            }
        }
        final LoadTask task = new LoadTask(placementId, bidding, LOAD_TIMEOUT_MS);
        task.callback = callback;
        if (urls.isEmpty()) {
            task.finishLoad();
            return;
        }
        task.pendingIds = new CopyOnWriteArrayList<>(urls);
        ListenerRegistry.getInstance().listeners.add(task);
        task.handler = new Handler(Looper.getMainLooper());
        task.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!task.loaded.get()) {
                    task.failLoad(new LoadError("10000", "Offer resources load timeout"));
                }
            }
        }, task.timeoutMs);
        for (String url : urls) {
            // A file already downloading for another offer is not fetched twice; its result
            // reaches this task through the registry.
            Integer state = CapChecker.values.get(url);
            if (state != null && state == 1) {
                continue;
            }
            CapChecker.put2(url, 1);
            CachedResult download = new CachedResult(placementId, bidding, adInfo, url);
            download.dispatch(new DownloadRunnable(download));
        }
    }
}
