/*
 * Passes one value to every non-null listener that the registry holds under one key, while holding
 * the registry's lock.
 */
package ad.bidding;

import java.util.List;

public final class ListenerNotifier implements Runnable {
    public final String key;
    public final ListenerRegistry owner;
    public final Object value;

    public ListenerNotifier(ListenerRegistry listenerRegistry, String str, Object obj) {
        this.owner = listenerRegistry;
        this.key = str;
        this.value = obj;
    }

    public final void run() {
        // Holding the registry's monitor keeps code that synchronises on the registry from
        // changing the listener map during the loop.
        synchronized (this.owner) {
            List<ListenerRegistry.Listener> list = this.owner.listenersByKey.get(this.key);
            // A key with no registered list is a no-op.
            if (list == null) {
                return;
            }
            for (ListenerRegistry.Listener listener : list) {
                if (listener != null) {
                    listener.notifyListener(this.value);
                }
            }
        }
    }
}
