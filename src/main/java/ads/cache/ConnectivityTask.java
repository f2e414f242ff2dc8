package ads.cache;

/**
 * Posted once when the SDK starts: clears the impression counts of earlier days.
 */
public final class ConnectivityTask implements Runnable {
    public final CacheManager cacheManager;

    public ConnectivityTask(CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override
    public final void run() {
        cacheManager.deleteExpired();
    }
}
