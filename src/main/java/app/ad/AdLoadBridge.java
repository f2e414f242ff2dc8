/*
 * Adapts a LoadTask.Callback2 to an AdLoadListener: success becomes onAdCacheLoaded, and a failure
 * passes its LoadError on unchanged.
 */
package app.ad;

import ad.loader.LoadTask;
import error.LoadError;
import listener.AdLoadListener;

/**
 * Hands the result of an offer's file preload on to the loader's listener.
 */
public final class AdLoadBridge {

    public static final class Callback implements LoadTask.Callback2 {
        public final AdLoadListener callback;

        public Callback(AdLoadListener callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess() {
            // With a null listener, both results are ignored.
            if (callback != null) {
                callback.onAdCacheLoaded();
            }
        }

        @Override
        public void onFailure(LoadError error) {
            if (callback != null) {
                callback.onAdLoadFailed(error);
            }
        }
    }
}
