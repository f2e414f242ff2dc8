/*
 * Gives Lottie's network cache a directory named lottie_network_cache under the cache directory of
 * a held Android context.
 */
package imageloader;

import android.content.Context;

import com.airbnb.lottie.network.LottieNetworkCacheProvider;

import java.io.File;

public class ContextHolder implements LottieNetworkCacheProvider {
    /**
     * This context's cache directory anchors the Lottie cache, and it is assigned once in the
     * constructor.
     */
    public final Context resolver;

    public ContextHolder(Context resolver) {
        this.resolver = resolver;
    }

    // Lottie's network cache directory under the context's cache dir.
    @Override
    public File getCacheDir() {
        return new File(resolver.getCacheDir(), "lottie_network_cache");
    }

}
