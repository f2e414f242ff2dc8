// Stand-in for the AnyThink (TopOn) SDK class com.anythink.core.common.ui.component.RoundImageView, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.core.common.ui.component;

import android.content.Context;
import android.widget.ImageView;

/** Image view with rounded corners; drawn square here. */
public class RoundImageView extends ImageView {
    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
