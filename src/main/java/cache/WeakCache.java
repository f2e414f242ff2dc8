package cache;

/**
 * A cache whose values may be held weakly; lock() and unlock() let a caller keep it across several calls.
 */
public interface WeakCache {
    void put(Object key, Object value);

    void putWeak(Object key, Object value);

    Object get(Object key);

    Object getWeak(Object key);

    void remove(Object key);

    void removeAll(Iterable keys);

    boolean removeIfEquals(Object key, Object value);

    void clear();

    void onTrimMemory(int level);

    void lock();

    void unlock();
}
