/*
 * Process-wide singleton map of cached results, looked up by concatenating an id and suffix.
 * getInstance is synchronized, so concurrent first calls create only one instance.
 */
package ads.core;

import ads.entity.CachedResult;

import java.util.concurrent.ConcurrentHashMap;

public class ResultCache
{
    public static ResultCache instance;
    public ConcurrentHashMap<String, CachedResult> entries = new ConcurrentHashMap<>();

    public synchronized static ResultCache getInstance()
    {
        if (instance == null) {
            instance = new ResultCache();
        }
        return instance;
    }

    // Entries are keyed by the id followed by the suffix
    public final CachedResult findEntry(String pid, String suffix)
    {
        return entries.get(pid + suffix);
    }
}
