/*
 * Stateless helpers for motion and transitions. Linear interpolation is computed over a sub-window
 * of progress, view geometry is looked up, and theme attributes are read into a Transition's
 * duration and easing. The theme helpers fill in only values the transition has not already set,
 * and report whether they changed it. Easing strings use either cubic-bezier(x1, y1, x2, y2) or
 * path(svgPathData) form.
 */
package ui.motion;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.AttrRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.PathParser;
import androidx.core.view.animation.PathInterpolatorCompat;
import androidx.transition.Transition;

import com.google.android.material.resources.MaterialAttributes;

public class MotionUtils {

    public static final RectF tempRect = new RectF();

    /**
     * Unclamped: progress outside 0..1 extrapolates; lerp(10, 20, 0.25) = 12.5.
     */
    public static float lerp(
            float startValue,
            float endValue,
            @FloatRange(from = 0, to = 1) float progress) {
        return startValue + progress * (endValue - startValue);
    }

    /**
     * Remaps progress into the [start, end] window and holds the end values outside it. With start
     * 0.2, end 0.6 and progress 0.4, the fraction is 0.5, so 0..100 gives 50; the int cast
     * truncates toward zero.
     */
    public static int interpolateInt(
            int startValue,
            int endValue,
            @FloatRange(from = 0, to = 1) float start,
            @FloatRange(from = 0, to = 1) float end,
            @FloatRange(from = 0, to = 1) float progress) {

        if (progress < start) {
            return startValue;
        }

        if (progress > end) {
            return endValue;
        }

        return (int) lerp(startValue, endValue, (progress - start) / (end - start));
    }

    /**
     * The view itself counts as a match. The walk stops once a parent is not a View, such as the
     * window root. The id's resource name is resolved first, only for the error message.
     */
    public static View findAncestorById(View view, @IdRes int ancestorId) {
        String viewIdName = view.getResources().getResourceName(ancestorId);
        View current = view;
        while (current != null) {
            if (current.getId() == ancestorId) {
                return current;
            }

            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }

        throw new IllegalArgumentException(viewIdName + " is not a valid ancestor");
    }

    public static float parseControlPoint(String[] values, int index) {
        // Float.parseFloat trims surrounding whitespace, so " 0.2" from a comma-space split
        // parses. Non-numeric text throws NumberFormatException.
        float result = Float.parseFloat(values[index]);

        if (result < 0 || result > 1) {
            throw new IllegalArgumentException(
                    "Motion easing control point value must be between 0 and 1; instead got: "
                            + result);
        }

        return result;
    }

    /**
     * Allocates a new RectF on each call, from on-screen coordinates plus the current width and
     * height.
     */
    public static RectF getScreenRect(View view) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        int left = loc[0];
        int top = loc[1];
        int right = left + view.getWidth();
        int bottom = top + view.getHeight();
        return new RectF(left, top, right, bottom);
    }

    public static boolean matchesFunction(String input, String functionName) {
        String prefix = functionName + "(";
        String suffix = ")";
        // Checks only the "name(" prefix and ")" suffix, not the contents between them.
        return input.startsWith(prefix) && input.endsWith(suffix);
    }

    public static float interpolate(
            float startValue,
            float endValue,
            @FloatRange(from = 0, to = 1) float startFraction,
            @FloatRange(from = 0, to = 1) float endFraction,
            @FloatRange(from = 0) float progress,
            boolean extrapolate) {
        // Extrapolation ignores the fractions and uses raw progress, so progress 1.5 on 0..10
        // gives 15.
        if (extrapolate && (progress < 0 || progress > 1)) {
            return lerp(startValue, endValue, progress);
        }

        // Inside 0..1, or with extrapolation off, this behaves like interpolateInt without
        // truncation.
        if (progress < startFraction) {
            return startValue;
        }

        if (progress > endFraction) {
            return endValue;
        }

        return lerp(startValue, endValue, (progress - startFraction) / (endFraction - startFraction));
    }

    public static float interpolateClamped(
            float startValue,
            float endValue,
            @FloatRange(from = 0, to = 1) float startFraction,
            @FloatRange(from = 0, to = 1) float endFraction,
            @FloatRange(from = 0, to = 1) float progress) {
        return interpolate(startValue, endValue, startFraction, endFraction, progress, false);
    }

    public static boolean applyDurationFromTheme(
            Transition transition, Context context, @AttrRes int duration) {
        // An attribute id of 0 means none was given, and -1 is the transition's unset duration, so
        // an explicit duration is never overwritten.
        if (duration == 0 || transition.getDuration() != -1) {
            return false;
        }
        TypedValue durationValue = MaterialAttributes.resolve(context, duration);
        // Extract milliseconds value from attribute, or -1 if not found.
        int durationMillis =
                durationValue != null && durationValue.type == TypedValue.TYPE_INT_DEC
                        ? durationValue.data
                        : -1;
        // A missing attribute or a non-decimal-integer type leaves the duration unchanged and
        // returns false.
        if (durationMillis == -1) {
            return false;
        }
        transition.setDuration(durationMillis);
        return true;
    }

    public static boolean applyInterpolatorFromTheme(
            Transition transition,
            Context context,
            @AttrRes int easingAttr,
            TimeInterpolator defaultInterpolator) {
        // An interpolator already set on the transition takes precedence over the theme.
        if (easingAttr == 0 || transition.getInterpolator() != null) {
            return false;
        }
        TimeInterpolator value = defaultInterpolator;
        TypedValue easingValue = new TypedValue();
        // If the attribute does not resolve, defaultInterpolator is applied and true is returned,
        // even when that default is null.
        if (context.getTheme().resolveAttribute(easingAttr, easingValue, true)) {
            if (easingValue.type != TypedValue.TYPE_STRING) {
                throw new IllegalArgumentException("Motion easing theme attribute must be a string");
            }
            String easingName = String.valueOf(easingValue.string);
            if (matchesFunction(easingName, "cubic-bezier")) {
                // 13 is the length of "cubic-bezier(", so "cubic-bezier(0.4, 0.0, 0.2, 1)" yields
                // "0.4, 0.0, 0.2, 1".
                String segment = easingName.substring(13, easingName.length() - 1);
                String[] controlPoints = segment.split(",");
                if (controlPoints.length == 4) {
                    value =
                            PathInterpolatorCompat.create(
                                    parseControlPoint(controlPoints, 0),
                                    parseControlPoint(controlPoints, 1),
                                    parseControlPoint(controlPoints, 2),
                                    parseControlPoint(controlPoints, 3));
                } else {
                    throw new IllegalArgumentException(
                            "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: "
                                    + controlPoints.length);
                }
            } else if (matchesFunction(easingName, "path")) {
                // 5 is the length of "path(", leaving only the SVG path data for PathParser.
                String segment = easingName.substring(5, easingName.length() - 1);
                Path path = PathParser.createPathFromPathData(segment);
                value = PathInterpolatorCompat.create(path);
            } else {
                throw new IllegalArgumentException(
                        "Invalid motion easing type: " + easingName);
            }
        }
        transition.setInterpolator(value);
        return true;
    }

    @NonNull
    public static <T> T firstNonNull(@Nullable T first, @NonNull T second) {
        return first != null ? first : second;
    }
}
