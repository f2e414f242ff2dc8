package app.nativead;

import android.content.Context;
import android.view.View;

import ad.base.NativeAdItem;

/**
 * T limits bindView to one NativeAdItem subtype per renderer.
 */
public interface NativeAdRenderer<T extends NativeAdItem> {
    /**
     * Create the display View
     */
    View createView(Context context, int layoutId);

    /**
     * Bind the native ad to the view
     */
    void bindView(View view, T nativeAd);
}
