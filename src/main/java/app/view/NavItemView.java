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

import ad.bidding.o000oOoO_2;

import ads.listener.BaseApplication;

import app.R;
import app.tab.DeviceInfo;

import app.util.StringDecoder;

public final class NavItemView extends DeviceInfo {

    public final ImageView iconView;
    public final TextView titleView;
    public final ImageView badgeView;

    public int textDefaultColor = 0x56000000;

    public int textCheckedColor;

    public Drawable defaultDrawable;
    public Drawable selectedDrawable;

    public NavItemView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        // defStyleRes 的第3位表示 defStyleAttr 取默认值 0
        super(context, null, (defStyleRes & 4) != 0 ? 0 : defStyleAttr);
        StringDecoder.decode("");
        textCheckedColor = ContextCompat.getColor(context , R.color . colorAccent);
        LayoutInflater.from(context).inflate(R.layout.item_nav, this, true);
        View iconView = findViewById(R.id.icon);
        o000oOoO_2.OooO0oo(iconView, StringDecoder.decode(""));
        this.iconView = (ImageView) iconView;
        View lottieView = findViewById(R.id.lottie);
        o000oOoO_2.OooO0oo(lottieView, StringDecoder.decode(""));
        LottieAnimationView lottieAnimation = (LottieAnimationView) lottieView;
        View titleView = findViewById(R.id.tv_title);
        o000oOoO_2.OooO0oo(titleView, StringDecoder.decode(""));
        this.titleView = (TextView) titleView;
        View badgeView = findViewById(R.id.badge);
        o000oOoO_2.OooO0oo(badgeView, StringDecoder.decode(""));
        this.badgeView = (ImageView) badgeView;
        this.textDefaultColor = 0xFF333333;
        this.textCheckedColor = ContextCompat.getColor(BaseApplication.companion.getContext() , R.color . colorAccent);
    }

    @Override
    public String getTitle() {
        return titleView.getText().toString();
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            iconView.setImageDrawable(defaultDrawable);
            titleView.setTextColor(textCheckedColor);
        } else {
            iconView.setImageDrawable(selectedDrawable);
            titleView.setTextColor(textDefaultColor);
        }
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        badgeView.setVisibility(hasMessage ? VISIBLE : GONE);
    }

    @Override
    public void setMessageNumber(int count) {
        final boolean shouldShow = count > 0;
        badgeView.setVisibility(shouldShow ? VISIBLE : GONE);
    }

    public final void setTextCheckedColor(@ColorInt int color) {
        this.textCheckedColor = color;
    }

    public final void setTextDefaultColor(@ColorInt int color) {
        this.textDefaultColor = color;
    }

    @Override
    public void setTitle(String title) {
        o000oOoO_2.OooO(title, StringDecoder.decode(""));
        titleView.setText(title);
    }

    @Override
    public void setDefaultDrawable(Drawable icon) {
        o000oOoO_2.OooO(icon, StringDecoder.decode(""));
    }

    @Override
    public void setSelectedDrawable(Drawable iconLottie) {
        o000oOoO_2.OooO(iconLottie, StringDecoder.decode(""));
    }
}
