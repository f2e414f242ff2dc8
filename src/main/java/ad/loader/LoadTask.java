/*
 * Waits for a set of resource downloads for one placement. Each loaded URL is removed from
 * pendingIds, and when the list becomes empty the callback's onSuccess runs; any reported failure
 * calls onFailure instead. The loaded flag records that a result was given, so a later timeout run
 * by TaskRunnable does nothing. Both ending paths unregister the task from ListenerRegistry and
 * clear its handler.
 */
package ad.loader;

import error.LoadError;

import android.os.Handler;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class LoadTask implements ListenerRegistry.Listener {

    public String placementId;

    public List<String> pendingIds;
    public Callback2 callback;

    public AtomicBoolean loaded = new AtomicBoolean(false);

    public boolean bidding;
    public int timeoutMs;
    public Handler handler;

    public interface Callback2 {
        void onSuccess();
        void onFailure(LoadError error);
    }

    public LoadTask(String placementId, boolean bidding, int timeoutMs) {
        this.placementId = placementId;
        this.bidding = bidding;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final void onLoaded(String url) {
        synchronized (this) {
            CapChecker.put2(url, 0);
            if (pendingIds != null) {
                // Removing a URL that is not pending changes nothing. The lock lets only one
                // thread see the list become empty. Example: pending [a, b]; onLoaded(a) leaves
                // [b], and onLoaded(b) empties it with loaded false, so finishLoad runs.
                pendingIds.remove(url);
                if (pendingIds.size() == 0 && !loaded.get()) {
                    finishLoad();
                }
            }
        }
    }

    @Override
    public final void onLoadFailed(String url, LoadError error) {
        CapChecker.put2(url, 0);
        // Any failure sent to this listener ends the whole load with that error.
        failLoad(error);
    }

    public final void finishLoad() {
        // loaded is set before the callback runs, so the timeout check in TaskRunnable stops
        // acting from this point on.
        loaded.set(true);
        // 返回结果
        if (callback != null) {
            callback.onSuccess();
        }
        release();
    }

    public final void failLoad(LoadError error) {
        loaded.set(true);
        // 返回结果
        if (callback != null) {
            callback.onFailure(error);
        }
        release();
    }

    public final void release() {
        ListenerRegistry registry = ListenerRegistry.getInstance();
        // The lock is on the registry object. The search uses ==, so only this exact task is
        // removed, and only its first occurrence.
        synchronized (registry) {
            // 按引用查找自身并移除
            int size = registry.listeners.size();
            int index = -1;
            for (int i = 0; i < size; i++) {
                if (registry.listeners.get(i) == this) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                registry.listeners.remove(index);
            }
        }
        if (handler != null) {
            // Drops every callback and message still queued on this handler; setting it to null
            // makes a second release skip this step.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
