package com.solroto.clean.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.click4.ClickDispatcher;

/**
 * Title bar of the clean and security screens: a back icon and a title. The back icon finishes the
 * hosting activity unless finishActivity is off, in which case backListener gets the click.
 */
public class CommonTitleLayout extends LinearLayout {
    public final Context context;
    public boolean finishActivity = true;
    public BackListener backListener;
    public final ImageView imgBack;
    public final TextView tvTitle;

    public CommonTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        imgBack = new ImageView(context);
        imgBack.setImageResource(android.R.drawable.ic_menu_revert);
        addView(imgBack, new LayoutParams(size, size));
        tvTitle = new TextView(context);
        tvTitle.setTextSize(18);
        addView(tvTitle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imgBack.setOnClickListener(new ClickDispatcher(this));
    }

    /** Colours the bar with the given colour resource (the same colour as the page's status bar view). */
    public void setTitleColor(int colorRes) {
        setBackgroundColor(getResources().getColor(colorRes));
    }

    /** Puts the bar back to its plain state: transparent, back icon shown. */
    public void reset() {
        setBackgroundColor(Color.TRANSPARENT);
        imgBack.setVisibility(VISIBLE);
    }

    public interface BackListener {
        void onBack();
    }
}
