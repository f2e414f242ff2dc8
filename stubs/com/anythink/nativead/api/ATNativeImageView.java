// Stand-in for the AnyThink (TopOn) SDK class com.anythink.nativead.api.ATNativeImageView, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Image view of a native ad; with no network an image URL shows a plain grey fill. */
public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context) {
        super(context);
    }

    public ATNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(String url) {
        if (url != null && url.length() > 0) {
            setBackgroundColor(Color.LTGRAY);
        }
    }
}
