/*
 * Single process-wide list of download listeners that CachedResult notifies. getInstance creates
 * the instance lazily under the class lock, and the copy-on-write list lets listeners remove
 * themselves while a notification loop is running.
 */
package ad.loader;

import error.LoadError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerRegistry {
    public static ListenerRegistry instance;
    public List<Listener> listeners;

    public interface Listener {
        void onLoaded(String url);
        void onLoadFailed(String url, LoadError error);
    }

    public ListenerRegistry() {
        listeners = new CopyOnWriteArrayList<>();
    }

    /*
     * 获取单例
     */
    public synchronized static ListenerRegistry getInstance() {
        if (instance == null) {
            instance = new ListenerRegistry();
        }
        return instance;
    }

    /**
     * Each URL goes to all listeners, and each one decides whether the URL concerns it.
     */
    public final void notifyListeners(String url) {
        if (listeners != null) {
            for (Listener listener : listeners) {
                listener.onLoaded(url);
            }
        }
    }
}
