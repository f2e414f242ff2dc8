/*
 * Thin entry points that pass a placement key to MadStrategyProvider's preload for a native
 * template ad, forwarding the listener unchanged.
 */
package app.prilemex;

import com.solroto.adsdk.model.AdSize;
import com.solroto.adsdk.model.AdType;

import kotlin.jvm.internal.Intrinsics;

import ad.event.AdActionListener;

import ad.provider.MadStrategyProvider;

import app.util.StringDecoder;

public final class NativeAdLoader {
    public static final void loadNativeAd(String str, AdSize adSize, AdActionListener adActionListener) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(adSize, StringDecoder.decode(""));
        StringDecoder.decode("");
        MadStrategyProvider.INSTANCE.preloadAd(str, adSize, AdType.NATIVE_TEMPLATE, adActionListener);
    }

    /**
     * Sends the same request with a newly constructed AdSize, so callers without a size still get
     * a preload; only the key is null-checked here.
     */
    public static final void loadNativeAdDefault(String str, AdActionListener adActionListener) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        StringDecoder.decode("");
        MadStrategyProvider.INSTANCE.preloadAd(str, new AdSize(), AdType.NATIVE_TEMPLATE, adActionListener);
    }
}
