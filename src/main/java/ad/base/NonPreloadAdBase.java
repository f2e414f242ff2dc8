/*
 * Base for loaders whose isAdReady always returns false.
 */
package ad.base;

import ads.model.AdLoader;

public abstract class NonPreloadAdBase extends AdLoader {

    @Override
    public final boolean isAdReady() {
        return false;
    }

}
