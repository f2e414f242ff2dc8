/*
 * Compound card that inflates its layout into itself and keeps references to its title, icon,
 * content, sub-content and button views, which the setters fill. These child views are looked up
 * once in the constructor. setMView replaces the stored root reference but not the child
 * references.
 */
package com.solroto.clean.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.beizi.ad.R;

public final class ClearCardView extends LinearLayout {

    public AppCompatTextView titleView;
    public AppCompatImageView iconView;
    public AppCompatTextView contentView;
    public AppCompatTextView subContentView;
    public ImageView button;
    public Context context;
    public View mView;


    public ClearCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // With attachToRoot true the layout's views are added under this LinearLayout and the call
        // returns this view, so mView is the card itself.
        mView = LayoutInflater.from(this.context).inflate(2131493423, this, true);
        this.titleView = mView.findViewById(R.id.title);
        this.iconView = mView.findViewById(R.id.icon);

        this.contentView = mView.findViewById(R.id.content);
        this.subContentView = mView.findViewById(R.id.sub_content);
        this.button = mView.findViewById(R.id.center_button);

    }


    public final ImageView getButton() {
        return button;
    }

    public final View getMView() {
        return mView;
    }

    public final void setMView(View view) {
        this.mView = view;
    }

    public final void setClearItemContent(String content) {
        contentView.setText(content);
    }

    public final void setClearItemImage(int resId) {
        iconView.setImageResource(resId);
    }

    public final void setClearItemSubContent(String subContent) {
        subContentView.setText(subContent);
    }

    public final void setLeftIcon(int resId) {
        // setCompoundDrawables uses bounds as given, unlike its WithIntrinsicBounds variant, so
        // they are set from the minimum size; a null drawable clears the left icon.
        Drawable drawable = context.getDrawable(resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        titleView.setCompoundDrawables(drawable, null, null, null);
    }

    public final void setLeftTitle(String title) {
        titleView.setText(title);
    }



}
