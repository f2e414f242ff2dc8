// Stand-in for Aries UIWidget's com.aries.ui.view.radius.RadiusTextView (com.github.AriesHoo:UIWidget),
// which the registry here does not serve. The app uses it as a TextView with a rounded background:
// this replacement redraws a plain color background as a rounded rectangle whose corner radius is
// half the view's height. Written from the app's use; it adds no members of its own.
package com.aries.ui.view.radius;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class RadiusTextView extends TextView {

    public RadiusTextView(Context context) {
        super(context);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Drawable background = getBackground();
        if (background instanceof ColorDrawable) {
            GradientDrawable rounded = new GradientDrawable();
            rounded.setColor(((ColorDrawable) background).getColor());
            rounded.setCornerRadius(h / 2f);
            setBackground(rounded);
        }
    }
}
