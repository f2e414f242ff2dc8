package cachekey;

/**
 * The key type of a cache map ({@code ad.bidding.CleanManager.getMap}).
 */
public interface CacheKey {
}
