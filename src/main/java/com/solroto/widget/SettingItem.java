/*
 * A settings row inflated from a view-binding layout attached to this FrameLayout. It has an icon
 * and a title, and on the right either a switch or a text, never both visible. XML attributes set
 * the icon, title and switch mode once in the constructor. Later calls go through the setters,
 * which write straight to the bound views.
 */
package com.solroto.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.SwitchCompat;

import com.solroto.widget.databinding.HbViewSettingItemBinding;

public final class SettingItem extends FrameLayout {
    public final HbViewSettingItemBinding binding;
    public SwitchCompat switchCompat;

    public SettingItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        HbViewSettingItemBinding inflate = HbViewSettingItemBinding.inflate(
                LayoutInflater.from(context), this, true);
        binding = inflate;
        SwitchCompat switchCompat = binding.rightSwitch;
        this.switchCompat = switchCompat;
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                attributeSet, R.styleable.SettingItem, 0, 0);
        setIcon(styledAttributes.getDrawable(0));
        String string = styledAttributes.getString(2);
        setTitle(string == null ? "" : string);
        setShowSwitch(styledAttributes.getBoolean(1, false));
        styledAttributes.recycle();
        binding.rightSwitch.setHighlightColor(-16657755);
    }
    public final Drawable getIcon() {
        return binding.icon.getDrawable();
    }

    public final void setIcon(Drawable drawable) {
        binding.icon.setImageDrawable(drawable);
    }

    public final void setIcon(@DrawableRes int i) {
        binding.icon.setImageResource(i);
    }

    public final CharSequence getRightText() {
        CharSequence text = binding.rightText.getText();
        return text;
    }

    public final void setRightText(CharSequence charSequence) {
        binding.rightText.setText(charSequence);
    }

    public final CharSequence getTitle() {
        CharSequence text = binding.title.getText();
        return text;
    }

    public final void setShowSwitch(boolean z) {
        SwitchCompat switchCompat = binding.rightSwitch;
        // Showing the switch hides the right text and the reverse, so getShowSwitch can report the
        // mode from the switch alone.
        switchCompat.setVisibility(z ? View.VISIBLE : View.GONE);
        View rightText = binding.rightText;
        rightText.setVisibility(z ? View.GONE : View.VISIBLE);
    }

    public final SwitchCompat getSwitch() {
        return switchCompat;
    }

    /**
     * Only replaces the reference getSwitch returns; the switch in the layout, and the one
     * setShowSwitch and getShowSwitch use, stays binding.rightSwitch.
     */
    public final void setSwitch(SwitchCompat switchCompat) {
        this.switchCompat = switchCompat;
    }

    public final void setTitle(CharSequence charSequence) {
        binding.title.setText(charSequence);
    }

    public final boolean getShowSwitch() {
        SwitchCompat switchCompat = binding.rightSwitch;
        // 0 is View.VISIBLE.
        return switchCompat.getVisibility() == 0;
    }

    public final HbViewSettingItemBinding getBinding() {
        return binding;
    }
}
