package app.nativead;

import android.content.Context;
import android.view.View;

import app.nativead.model.NativeAdAdapter;

/**
 * T limits bindView to one NativeAdAdapter subtype per renderer.
 */
public interface NativeAdRenderer<T extends NativeAdAdapter> {
    /**
     * Create the display View
     */
    View createView(Context context, int layoutId);

    /**
     * Bind the native ad to the view
     */
    void bindView(View view, T nativeAd);
}
