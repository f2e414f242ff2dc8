/*
 * Download task for one ad resource URL. On success it saves the stream into cache store 1 under
 * the hash of the URL, reports the file action if the session matches, and tells every
 * ListenerRegistry listener that the URL loaded. On failure it reports and sends a LoadError to
 * each listener. The tracked flag is fixed in the constructor and gates only the reports;
 * listeners are notified either way.
 */
package ad.loader;

import ad.bidding2.AdRequestInfo;

import ads.core.SdkConfig2;
import ads.core.OfferTracker;

import ads.loader.SessionManager;

import ads.task.TaskExecutor;
import ads.task.TimedTask;

import ads.util.HashUtil;

import ad.adx.cache.ReportSender;

import net.zendezo.BaseDownloadTask;

import storage.CacheStore;

import event.ErrorInfo;
import error.LoadError;

import android.text.TextUtils;

import java.io.InputStream;
import java.util.List;

public final class CachedResult extends BaseDownloadTask {

    public AdRequestInfo adInfo;

    public String placementId;
    public boolean bidding;
    public boolean tracked;
    public String adSourceId;
    public int index;

    public CachedResult(String url, boolean bidding, AdRequestInfo adInfo, String sessionId) {
        super(sessionId);
        this.adInfo = adInfo;
        this.placementId = url;
        this.bidding = bidding;
        // tracked is true only when the request's sessionId equals the session given here, and
        // TextUtils.equals also treats two nulls as equal.
        this.tracked = TextUtils.equals(adInfo.sessionId, sessionId);
        this.adSourceId = adInfo.adFormat;
        this.index = adInfo.getType();
    }

    @Override
    public final void notifyResult(String error, String errorMsg) {
        if (tracked) {
            // Status "0" marks a failed download: the end time is sent as 0, and the duration is
            // the difference of the elapsed-clock stamps.
            ReportSender.reportFileAction(placementId, adSourceId, url, "0", contentLength, errorMsg, startTimeMillis, 0, index, endElapsed - startElapsed);
        }

        ListenerRegistry registry = ListenerRegistry.getInstance();
        String failedUrl = url;
        LoadError loadError = new LoadError(error, errorMsg);
        // The registry creates this list as a CopyOnWriteArrayList, so a listener can remove
        // itself inside onLoadFailed, as LoadTask.release does, without disturbing this loop.
        List<ListenerRegistry.Listener> listeners = registry.listeners;
        if (listeners != null) {
            for (ListenerRegistry.Listener listener : listeners) {
                listener.onLoadFailed(failedUrl, loadError);
            }
        }
    }

    @Override
    public final boolean saveStream(InputStream input) {
        SdkConfig2.getInstance();
        // A null URL or stream saves nothing and returns false. Otherwise saveFile's result is
        // returned, and CapChecker.isFileReady later looks in the same store 1 for this hash key.
        if (url != null && input != null) {
            String key = HashUtil.hash(url);
            return CacheStore.getInstance(SessionManager.getInstance().context).saveFile(1, key, input);
        }
        return false;
    }

    @Override
    public final void decodeAndCache() {
        if (tracked) {
            // On a tracked success, event 30 is dispatched with an empty error before the success
            // report, which uses status "1" and the real end time.
            OfferTracker.dispatchEvent(30, adInfo, new ErrorInfo("", ""));

            // 数据上报
            ReportSender.reportFileAction(placementId, adSourceId, url, "1", contentLength, null, startTimeMillis, endTimeMillis, index, endElapsed - startElapsed);
        }

        // Every listener receives the URL, not just the one waiting for it; LoadTask filters by
        // its own pending list.
        ListenerRegistry.getInstance().notifyListeners(url);
    }

    public final void dispatch(TimedTask task) {
        if (bidding) {
            // Bidding downloads go to executor queue 6 and all others to queue 5.
            TaskExecutor.getInstance().execute(task, 6);
        } else {
            TaskExecutor.getInstance().execute(task, 5);
        }
    }
}
