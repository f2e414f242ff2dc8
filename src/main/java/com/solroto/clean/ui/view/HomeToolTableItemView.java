/*
 * Compound row view that inflates a layout holding an icon and two text lines, then exposes
 * setters that write straight into those child views. The children are looked up once in init, so
 * every setter relies on init having run first.
 */
package com.solroto.clean.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solroto.clean.R;

public class HomeToolTableItemView extends ConstraintLayout {

    public ImageView icon;
    public TextView tvTitle;
    public TextView tvContent;

    public HomeToolTableItemView(Context context) {
        super(context);
    }

    public HomeToolTableItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeToolTableItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates with this view as the parent, which attaches the layout's children directly, so the
     * lookups below find them by id.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_home_tool_table_item, this);
        icon = findViewById(R.id.icon);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
    }

    public void setIcon(@DrawableRes int icon) {
        this.icon.setImageResource(icon);
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setContent(CharSequence content) {
        tvContent.setText(content);
    }

    /**
     * Takes a resolved ARGB color value, not a color resource id.
     */
    public void setContentColor(@ColorInt int color) {
        tvContent.setTextColor(color);
    }
}
