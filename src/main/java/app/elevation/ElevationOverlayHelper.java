/*
 * Tints backgrounds with a theme overlay colour that grows stronger with elevation. The
 * constructor takes the overlay switch, the overlay and surface colours and the display density
 * from the context once, and compositeOverlay works only from those stored values.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.solroto.methodchannel.R;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlayHelper {
    public final boolean enabled;
    public final int overlayColor;
    public final int surfaceColor;
    public final float displayDensity;

    public ElevationOverlayHelper(@NonNull Context context) {
        this.enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

    @ColorInt
    public int compositeOverlay(
            @ColorInt int backgroundColor, float elevation) {
        // Only colours that equal the surface colour once made opaque are tinted; otherwise, or
        // when disabled, the input is returned unchanged.
        if (enabled && ColorUtils.setAlphaComponent(backgroundColor, 255) == surfaceColor) {
            float overlayAlphaFraction;
            // Zero or negative density or elevation gives no overlay. Example: elevation equal to
            // density gives 4.5*ln 2+2≈5.12 percent, a fraction of about 0.051.
            if (displayDensity <= 0 || elevation <= 0) {
                overlayAlphaFraction = 0F;
            } else {
                //计算阴影透明度百分比
                float alphaPercent = ((4.5f * (float) Math.log1p(elevation / displayDensity)) + 2);
                //限制在 0 到 1 之间的小数
                overlayAlphaFraction = Math.min(alphaPercent / 100, 1);
            }
            // Layering runs on the opaque colour and the original alpha is restored afterwards, so
            // the overlay never changes transparency.
            int backgroundAlpha = Color.alpha(backgroundColor);
            int compositeColorNoOverlayAlpha =
                    ColorUtils.setAlphaComponent(backgroundColor, 255);
            int compositeColor =
                    MaterialColors.layer(
                            compositeColorNoOverlayAlpha, overlayColor, overlayAlphaFraction);
            return ColorUtils.setAlphaComponent(compositeColor, backgroundAlpha);
        } else {
            return backgroundColor;
        }
    }
}
