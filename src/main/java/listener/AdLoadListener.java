package listener;

import error.LoadError;

/**
 * Result callbacks of one offer load: data fetched, creative cached, or failed.
 */
public interface AdLoadListener {
    void onAdDataLoaded();

    void onAdCacheLoaded();

    void onAdLoadFailed(LoadError error);
}
