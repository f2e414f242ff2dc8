/*
 * Builds a horizontal bar in code: a square icon, a weighted column of three text lines, a small
 * red mark hidden by default, and an action text at the end. setViewData copies one item's fields
 * into these views and keeps the item as model. A click anywhere on the bar goes through
 * ViewClickRouter, and handleViewClick passes the model's title to the listener.
 */
package com.solroto.clean.ui.securitycenter.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.click2.ViewClickRouter;
import recommend.data.RecommendBarData;

/**
 * 安全中心的功能条：图标、标题、副标题、说明、按钮文字，可带一个红点标记；点击整条回调 listener
 */
public final class SecurityFunctionBarView extends LinearLayout {
    public RecommendBarData.RecommendBarItem model;
    public BarClickListener listener;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView summaryView;
    public final TextView actionView;
    public final View markView;

    public SecurityFunctionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Every size goes through dp, so it scales with screen density; the icon is a 40 dp
        // square.
        int size = dp(40);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new TextView(context);
        subtitleView = new TextView(context);
        summaryView = new TextView(context);
        texts.addView(titleView);
        texts.addView(subtitleView);
        texts.addView(summaryView);
        // Width 0 with weight 1 makes the text column take all the space left after the icon, mark
        // and action text.
        LayoutParams textParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        textParams.leftMargin = dp(12);
        addView(texts, textParams);
        markView = new View(context);
        markView.setBackgroundColor(Color.RED);
        // GONE rather than INVISIBLE, so the mark takes no space until showMark is called.
        markView.setVisibility(GONE);
        addView(markView, new LayoutParams(dp(8), dp(8)));
        actionView = new TextView(context);
        addView(actionView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOnClickListener(new ViewClickRouter(this));
    }

    private int dp(int value) {
        // applyDimension returns a float and the cast truncates: dp(40) at density 2.75 gives 110
        // px, and dp(12) at 1.5 gives 18 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public final void setListener(BarClickListener barClickListener) {
        this.listener = barClickListener;
    }

    public final void setViewData(RecommendBarData.RecommendBarItem item) {
        // item must be non-null, since its fields are read directly; it is also kept for the click
        // handler.
        this.model = item;
        iconView.setImageResource(item.iconRes);
        titleView.setText(item.title);
        subtitleView.setText(item.subtitle);
        summaryView.setText(item.summary);
        actionView.setText(item.actionText);
    }

    /** Shows the red mark beside the action text. */
    public final void showMark() {
        // Nothing in this class hides the mark again.
        markView.setVisibility(VISIBLE);
    }

    public static void handleViewClick(SecurityFunctionBarView barView, View view) {
        BarClickListener barClickListener = barView.listener;
        if (barClickListener != null) {
            RecommendBarData.RecommendBarItem item = barView.model;
            // With no listener the click is dropped; with no model set, the listener receives null
            // instead of a title.
            barClickListener.onBarClick(item == null ? null : item.title);
        }
    }

    public interface BarClickListener {
        void onBarClick(String type);
    }
}
