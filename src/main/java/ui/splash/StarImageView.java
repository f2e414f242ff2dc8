/*
 * An ImageView that switches between a star drawable and its gray variant, resolving each
 * drawable's id by name through SdkUtils on every call.
 */
package ui.splash;

import android.content.Context;
import android.widget.ImageView;

import ads.util.SdkUtils;

public class StarImageView extends ImageView {
    public StarImageView(Context context) {
        super(context, null, 0);
    }

    /**
     * true shows "plugin_splash_star", false shows "plugin_splash_star_gray".
     */
    public void setState(boolean z) {
        if (z) {
            setImageResource(SdkUtils.getAnythinkResId(getContext(), "plugin_splash_star", "drawable"));
        } else {
            setImageResource(SdkUtils.getAnythinkResId(getContext(), "plugin_splash_star_gray", "drawable"));
        }
    }
}
