/*
 * Keeps lists of listeners grouped by string key and changes them only through tasks posted to the
 * shared TaskExecutor. Each add or remove call checks its arguments right away, then posts a
 * zero-delay task that locks the registry before it touches the map. Because of this, a listener
 * is not yet stored when addListener returns, and calls on the registry take effect in the order
 * the executor runs them.
 */
package ad.bidding;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import ads.task.TaskExecutor;

/**
 * Keeps per-key lists of listeners. Additions and removals run on the task executor.
 */
public final class ListenerRegistry {
    public static ListenerRegistry instance;
    /**
     * Lists are created on the first add for a key and are never dropped, even when they become
     * empty; the same listener added twice is stored twice.
     */
    public ConcurrentHashMap<String, List<Listener>> listenersByKey = new ConcurrentHashMap<>();

    public static synchronized ListenerRegistry getInstance() {
        ListenerRegistry registry;
        synchronized (ListenerRegistry.class) {
            if (instance == null) instance = new ListenerRegistry();
            registry = instance;
        }
        return registry;
    }

    /**
     * An empty or null key or a null listener is ignored before anything is posted; otherwise the
     * listener is appended inside the posted task.
     */
    public final synchronized void addListener(final String key, final Listener listener) {
        if (!TextUtils.isEmpty(key) && listener != null) TaskExecutor.getInstance().postDelayed(new Runnable() {
            @Override
            public final void run() {
                synchronized (ListenerRegistry.this) {
                    List<Listener> listenerList = ListenerRegistry.this.listenersByKey.get(key);
                    if (listenerList == null) {
                        listenerList = new ArrayList<>();
                        ListenerRegistry.this.listenersByKey.put(key, listenerList);
                    }
                    listenerList.add(listener);
                }
            }
        }, 0L);
    }

    /**
     * List.remove drops only the first matching entry, so a listener added twice needs two
     * removals; a key that never had a list is a no-op.
     */
    public final synchronized void removeListener(final String key, final Listener listener) {
        if (!TextUtils.isEmpty(key) && listener != null) TaskExecutor.getInstance().postDelayed(new Runnable() {
            @Override
            public final void run() {
                synchronized (ListenerRegistry.this) {
                    List<Listener> listenerList = ListenerRegistry.this.listenersByKey.get(key);
                    if (listenerList != null) {
                        listenerList.remove(listener);
                    }
                }
            }
        }, 0L);
    }

    public interface Listener {
        void notifyListener(Object obj);
    }
}
