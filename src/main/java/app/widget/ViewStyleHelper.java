/*
 * Builds a view's background and text colors from the ViewStyleHelper styleable attributes. The
 * constructor reads colors, stroke, corner radii and flags, using Integer.MAX_VALUE to mean a
 * state color was not given and -1 to mean a corner radius was not given. applyBackground then
 * either wraps the normal shape in a RippleDrawable or assembles a StateListDrawable of activated,
 * pressed and disabled shapes, each filled by applyShape, and for a TextView sets a ColorStateList
 * for its text. The ripple choice depends on view.isEnabled at the moment applyBackground runs.
 */
package app.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solroto.adsdk.R;

/**
 * 主要时给控件进行一些改造或装饰
 */
public class ViewStyleHelper {
    /**
     * Fill for the normal state; its default is 0, transparent, unlike the state colors.
     */
    public int solidColor;
    public int pressedColor;
    public int disabledColor;
    public int activatedColor;
    public int cornerRadius;
    public int strokeWidth;
    public int strokeColor;
    public int pressedStrokeColor;
    public int disabledStrokeColor;
    public int activatedStrokeColor;
    public int textColor;
    public int pressedTextColor;
    public int disabledTextColor;
    public int activatedTextColor;
    public boolean shapeEnabled;
    public boolean clickable;
    public boolean rippleEnabled;
    public View view;
    public Context context;

    /**
     * One drawable per state, refilled in place by applyShape each time applyBackground runs.
     */
    public GradientDrawable normalDrawable = new GradientDrawable();
    public GradientDrawable pressedDrawable = new GradientDrawable();
    public GradientDrawable disabledDrawable = new GradientDrawable();
    public GradientDrawable activatedDrawable = new GradientDrawable();

    /**
     * -1 means unset; any value above -1, including 0, overrides cornerRadius for that corner.
     */
    public int cornerRadiusTopLeft = -1;
    public int cornerRadiusTopRight = -1;
    public int cornerRadiusBottomLeft = -1;
    public int cornerRadiusBottomRight = -1;

    /**
     * Scratch array of x,y radius pairs reused by applyShape.
     */
    public float[] cornerRadii = new float[8];

    public ViewStyleHelper(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.context = context;

        // The numeric indices below are positions in R.styleable.ViewStyleHelper, so they must
        // follow that styleable's attribute order.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewStyleHelper);

        this.solidColor = a.getColor(1, 0);
        // Integer.MAX_VALUE marks an absent state color; applyBackground then falls back to
        // solidColor, strokeColor or textColor.
        this.pressedColor = a.getColor(3, Integer.MAX_VALUE);
        this.disabledColor = a.getColor(2, Integer.MAX_VALUE);
        this.activatedColor = a.getColor(0, Integer.MAX_VALUE);
        this.cornerRadius = a.getDimensionPixelSize(6, 0);
        this.strokeWidth = a.getDimensionPixelSize(13, 0);
        this.strokeColor = a.getColor(10, 0);
        this.pressedStrokeColor = a.getColor(12, Integer.MAX_VALUE);
        this.disabledStrokeColor = a.getColor(11, Integer.MAX_VALUE);
        this.activatedStrokeColor = a.getColor(9, Integer.MAX_VALUE);
        // Uses the same sentinel; applyBackground replaces it with the TextView's current default
        // text color.
        this.textColor = a.getColor(15, Integer.MAX_VALUE);
        this.pressedTextColor = a.getColor(17, Integer.MAX_VALUE);
        this.disabledTextColor = a.getColor(16, Integer.MAX_VALUE);
        this.activatedTextColor = a.getColor(14, Integer.MAX_VALUE);
        this.shapeEnabled = a.getBoolean(7, false);
        this.clickable = a.getBoolean(20, false);

        cornerRadiusTopLeft = a.getDimensionPixelSize(18, -1);
        cornerRadiusTopRight = a.getDimensionPixelSize(19, -1);
        cornerRadiusBottomLeft = a.getDimensionPixelSize(4, -1);
        cornerRadiusBottomRight = a.getDimensionPixelSize(5, -1);

        this.rippleEnabled = a.getBoolean(8, false);

        // Returns the TypedArray to its pool; a is not read after this.
        a.recycle();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @NonNull
    public final ColorStateList createColorStateList(int normal, int pressed, int focused, int unable) {
        // ColorStateList takes the first matching state set, so pressed wins over the others and
        // the empty set is the fallback; colors pair with state sets by index.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed}, // pressed
                new int[]{android.R.attr.state_activated}, // activated
                new int[]{android.R.attr.state_focused}, // focused
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{} // default
        };
        int[] colors = new int[]{
                pressed,
                focused,
                pressed,
                unable,
                normal
        };
        return new ColorStateList(states, colors);
    }

    @SuppressWarnings("deprecation")
    public void applyBackground() {

        StateListDrawable drawable = new StateListDrawable();

        applyShape(normalDrawable, solidColor, strokeColor);

        // Ripple is used only while the view is enabled at call time; otherwise the state-list
        // branch runs even with rippleEnabled set.
        if (rippleEnabled && view.isEnabled()) {//优先级最高

            ColorStateList list = createColorStateList(
                    this.solidColor,
                    this.pressedColor,
                    this.activatedColor == Integer.MAX_VALUE ? this.solidColor : this.activatedColor,
                    this.disabledColor == Integer.MAX_VALUE ? this.solidColor : this.disabledColor);

            // The normal shape is the ripple's content, and with a null mask the ripple is clipped
            // to that content.
            RippleDrawable rippleDrawable = new RippleDrawable(list, this.normalDrawable, null);
            view.setBackground(rippleDrawable);
        } else {
            // A state is added only when its fill or stroke was given; whichever is missing falls
            // back to the normal value.
            if (activatedColor != Integer.MAX_VALUE || activatedStrokeColor != Integer.MAX_VALUE) {
                applyShape(activatedDrawable, activatedColor == Integer.MAX_VALUE ? solidColor : activatedColor, activatedStrokeColor == Integer.MAX_VALUE ? strokeColor : activatedStrokeColor);
                // StateListDrawable picks the first matching entry, so activated is tried before
                // pressed and pressed before disabled.
                drawable.addState(new int[]{android.R.attr.state_activated, android.R.attr.state_activated}, activatedDrawable);
            }

            if (pressedColor != Integer.MAX_VALUE || pressedStrokeColor != Integer.MAX_VALUE) {
                applyShape(pressedDrawable, pressedColor == Integer.MAX_VALUE ? solidColor : pressedColor, pressedStrokeColor == Integer.MAX_VALUE ? strokeColor : pressedStrokeColor);
                drawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_pressed}, pressedDrawable);
            }

            if (disabledColor != Integer.MAX_VALUE || disabledStrokeColor != Integer.MAX_VALUE) {
                applyShape(disabledDrawable, disabledColor == Integer.MAX_VALUE ? solidColor : disabledColor, disabledStrokeColor == Integer.MAX_VALUE ? strokeColor : disabledStrokeColor);
                drawable.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);
            }

            // The empty state set matches everything, so it is added last as the fallback.
            drawable.addState(new int[]{}, normalDrawable);

            view.setBackground(drawable);
        }

        if (view instanceof TextView || view instanceof EditText) {
            TextView textView = (TextView) view;
            // Overwrites the field, so a later call reuses the color resolved now instead of
            // reading the TextView again.
            textColor = this.textColor == Integer.MAX_VALUE ? textView.getTextColors().getDefaultColor() : this.textColor;
            // With textColor resolved above, this passes whenever the default color differs from
            // Integer.MAX_VALUE, and each unset state color falls back to textColor.
            if (textColor != Integer.MAX_VALUE || pressedTextColor != Integer.MAX_VALUE || disabledTextColor != Integer.MAX_VALUE || activatedTextColor != Integer.MAX_VALUE) {
                textView.setTextColor(createColorStateList(textColor, pressedTextColor == Integer.MAX_VALUE ? textColor : pressedTextColor, activatedTextColor == Integer.MAX_VALUE ? textColor : activatedTextColor, disabledTextColor == Integer.MAX_VALUE ? textColor : disabledTextColor));
            }
        }

    }

    public final void applyShape(GradientDrawable gd, int solidColor, int strokeColor) {
        gd.setColor(solidColor);

        // One explicit corner switches to per-corner radii, the others taking cornerRadius, in
        // top-left, top-right, bottom-right, bottom-left order. Example: cornerRadius 8 and
        // top-left 16 give [16,16,8,8,8,8,8,8].
        if (cornerRadiusTopLeft > -1 || cornerRadiusTopRight > -1 || cornerRadiusBottomRight > -1 || cornerRadiusBottomLeft > -1) {
            cornerRadii[0] = cornerRadiusTopLeft > -1 ? cornerRadiusTopLeft : cornerRadius;
            cornerRadii[1] = cornerRadiusTopLeft > -1 ? cornerRadiusTopLeft : cornerRadius;
            cornerRadii[2] = cornerRadiusTopRight > -1 ? cornerRadiusTopRight : cornerRadius;
            cornerRadii[3] = cornerRadiusTopRight > -1 ? cornerRadiusTopRight : cornerRadius;
            cornerRadii[4] = cornerRadiusBottomRight > -1 ? cornerRadiusBottomRight : cornerRadius;
            cornerRadii[5] = cornerRadiusBottomRight > -1 ? cornerRadiusBottomRight : cornerRadius;
            cornerRadii[6] = cornerRadiusBottomLeft > -1 ? cornerRadiusBottomLeft : cornerRadius;
            cornerRadii[7] = cornerRadiusBottomLeft > -1 ? cornerRadiusBottomLeft : cornerRadius;
            gd.setCornerRadii(cornerRadii);
        } else {
            gd.setCornerRadius(cornerRadius);
        }
        // Every state shares strokeWidth; only the stroke color varies per state.
        gd.setStroke(strokeWidth, strokeColor);
    }
}
