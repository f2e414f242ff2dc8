/*
 * Callback interface that accepts one item whose type extends NetPingManager.
 */
package callback;

import toolbar.NetPingManager;

public interface ItemConsumer<T extends NetPingManager,V> {
    void accept(T t);
}
