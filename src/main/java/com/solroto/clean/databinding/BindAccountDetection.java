/*
 * Base of a list-row binding with an icon, a name and a state label. Its four abstract setters
 * take the row's name, position, state text and state colour, and the protected fields hold the
 * values last set for the subclass to use when binding.
 */
package com.solroto.clean.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BindAccountDetection extends ViewDataBinding {
    public final ImageView icon;
    public final TextView tvName;
    public final TextView tvState;
    /**
     * These are null until set.
     */
    protected String mName;
    protected Integer mPos;
    protected String mState;
    /**
     * The colour is kept as text, not as a colour int, so the subclass decides how to turn it into
     * a colour.
     */
    protected String mStateColor;

    protected BindAccountDetection(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView tvName, TextView tvState) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.tvName = tvName;
        this.tvState = tvState;
    }

    public abstract void setName(String name);

    public abstract void setPos(Integer pos);

    public abstract void setState(String state);

    public abstract void setStateColor(String stateColor);
}
