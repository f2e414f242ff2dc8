/*
 * Bottom-navigation tab view that inflates its own icon, title and badge layout and shows the
 * checked state by swapping the icon drawable and the title colour. Colours and drawables live in
 * fields that setChecked reads, so changes to them apply on the next setChecked call. The badge is
 * only shown or hidden and never carries a number.
 */
package app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.Intrinsics;

import ads.listener.BaseApplication;

import app.R;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

import app.util.StringDecoder;

public final class NavItemView extends BaseTabItem {

    public final ImageView iconView;
    public final TextView titleView;
    public final ImageView badgeView;

    /**
     * Overwritten in the constructor, so new instances start with 0xFF333333.
     */
    public int textDefaultColor = 0x56000000;

    /**
     * Set twice in the constructor; the value taken from BaseApplication's context is the one
     * kept.
     */
    public int textCheckedColor;

    /**
     * setChecked shows whichever drawable these fields hold, and a null one clears the icon image.
     */
    public Drawable defaultDrawable;
    public Drawable selectedDrawable;

    /**
     * attrs is ignored, and the superclass always receives null in its place.
     */
    public NavItemView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        // defStyleRes 的第3位表示 defStyleAttr 取默认值 0
        super(context, null, (defStyleRes & 4) != 0 ? 0 : defStyleAttr);
        StringDecoder.decode("");
        textCheckedColor = ContextCompat.getColor(context , R.color . colorAccent);
        // The layout must be inflated into this view before the lookups below; otherwise they find
        // nothing and fail their non-null checks.
        LayoutInflater.from(context).inflate(R.layout.item_nav, this, true);
        View iconView = findViewById(R.id.icon);
        Intrinsics.checkNotNullExpressionValue(iconView, StringDecoder.decode(""));
        this.iconView = (ImageView) iconView;
        View lottieView = findViewById(R.id.lottie);
        Intrinsics.checkNotNullExpressionValue(lottieView, StringDecoder.decode(""));
        LottieAnimationView lottieAnimation = (LottieAnimationView) lottieView;
        View titleView = findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(titleView, StringDecoder.decode(""));
        this.titleView = (TextView) titleView;
        View badgeView = findViewById(R.id.badge);
        Intrinsics.checkNotNullExpressionValue(badgeView, StringDecoder.decode(""));
        this.badgeView = (ImageView) badgeView;
        this.textDefaultColor = 0xFF333333;
        this.textCheckedColor = ContextCompat.getColor(BaseApplication.Companion.getContext() , R.color . colorAccent);
    }

    @Override
    public String getTitle() {
        return titleView.getText().toString();
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            iconView.setImageDrawable(selectedDrawable);
            titleView.setTextColor(textCheckedColor);
        } else {
            iconView.setImageDrawable(defaultDrawable);
            titleView.setTextColor(textDefaultColor);
        }
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        badgeView.setVisibility(hasMessage ? VISIBLE : GONE);
    }

    @Override
    public void setMessageNumber(int count) {
        // A count of 3 shows the badge, while 0 or a negative count hides it.
        final boolean shouldShow = count > 0;
        badgeView.setVisibility(shouldShow ? VISIBLE : GONE);
    }

    /**
     * Takes effect at the next setChecked call, and the current title colour is left unchanged.
     */
    public final void setTextCheckedColor(@ColorInt int color) {
        this.textCheckedColor = color;
    }

    public final void setTextDefaultColor(@ColorInt int color) {
        this.textDefaultColor = color;
    }

    @Override
    public void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, StringDecoder.decode(""));
        titleView.setText(title);
    }

    @Override
    public void setDefaultDrawable(Drawable icon) {
        Intrinsics.checkNotNullParameter(icon, StringDecoder.decode(""));
    }

    @Override
    public void setSelectedDrawable(Drawable iconLottie) {
        Intrinsics.checkNotNullParameter(iconLottie, StringDecoder.decode(""));
    }
}
