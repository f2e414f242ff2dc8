package cachevalue;

/**
 * The value type of a cache map ({@code ad.bidding.CleanManager.getMap}), holding a T.
 */
public interface CacheValue<T> {
}
