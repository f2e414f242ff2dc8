/*
 * Builds a color filter that tints a drawable with the color its tint list gives for the
 * drawable's current state.
 */
package app.tint;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class TintUtils {

    @Nullable
    public static PorterDuffColorFilter createTintFilter(final @NonNull Drawable drawable,
                                                         final @Nullable ColorStateList tint,
                                                         final @Nullable PorterDuff.Mode tintMode) {
        // If either the tint or the mode is missing, no filter is built.
        if (tint == null || tintMode == null) {
            return null;
        }

        // If the tint list has no color for the drawable's state, the filter falls back to
        // transparent.
        final int color = tint.getColorForState(drawable.getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(color, tintMode);
    }
}
