// Stand-in for the AnyThink (TopOn) SDK class com.anythink.nativead.api.ATNativeAdView, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

/** Container a native ad is rendered into. */
public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context) {
        super(context);
    }
}
