/*
 * Resolves a string resource from the container's context into an ad placement key and asks
 * NativeAdLoader for a native template ad, whose callback shows the loaded ad inside that same
 * container.
 */
package app.prilemex;

import android.view.ViewGroup;

import androidx.annotation.StringRes;

import com.solroto.adsdk.model.AdSize;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringDecoder;

public final class AdContainerLoader {
    public static final void loadIntoContainer(ViewGroup viewGroup, @StringRes int i, AdSize adSize) {
        StringDecoder.decode("");
        String string = viewGroup.getContext().getString(i);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
        StringDecoder.decode("");
        StringDecoder.decode("");
        // A null size takes the default-size path; the two callback classes behave the same.
        if (adSize == null) {
            NativeAdLoader.loadNativeAdDefault(string, new ContainerAdCallbackAlt(viewGroup));
        } else {
            NativeAdLoader.loadNativeAd(string, adSize, new ContainerAdCallback(viewGroup));
        }
    }
}
