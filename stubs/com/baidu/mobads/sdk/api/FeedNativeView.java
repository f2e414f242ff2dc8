// Stand-in for the Baidu Mobads SDK class com.baidu.mobads.sdk.api.FeedNativeView, written from the app's calls
// because the SDK is not served by any registry. No network: a load answers at once with a plain placeholder.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

/** Express feed view: shows the placeholder box for the ad data it is given. */
public class FeedNativeView extends FrameLayout {
    public FeedNativeView(Context context) {
        super(context);
    }

    public void setAdData(XAdNativeResponse response) {
        removeAllViews();
        android.widget.TextView box = Placeholder.box(getContext());
        box.setClickable(false);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
