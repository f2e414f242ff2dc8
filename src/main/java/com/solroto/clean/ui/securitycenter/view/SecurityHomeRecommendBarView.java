/*
 * A single recommendation bar on the security home screen: a RelativeLayout that inflates its
 * layout into itself and routes taps on the whole bar through a ViewClickRouter built from this
 * view. It holds an ItemInfo model and a RecommendClickListener, both set by callers through
 * setters and null until then. RecommendClickListener receives a tag string, matching the tag
 * field of ItemInfo.
 */
package com.solroto.clean.ui.securitycenter.view;

import app.click2.ViewClickRouter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.solroto.clean.R;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringDecoder;

/**
 * 功能推荐view
 */
public final class SecurityHomeRecommendBarView extends RelativeLayout {
    public static final int DEFAULT_FLAG;
    /**
     * The function this bar recommends; null until setModel is called.
     */
    public SecurityHomeFunctionGridView.ItemInfo model;
    public RecommendClickListener listener;
    public View mView;

    static {
        DEFAULT_FLAG = 0;
    }

    public final View getMView() {
        return this.mView;
    }

    /**
     * Null is rejected through Intrinsics and throws an exception, so mView never becomes null
     * through this setter.
     */
    public final void setMView(View view) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(
                        ""));
        this.mView = view;
    }

    public final SecurityHomeFunctionGridView.ItemInfo getModel() {
        return this.model;
    }

    public final void setModel(SecurityHomeFunctionGridView.ItemInfo itemInfo) {
        this.model = itemInfo;
    }

    public final RecommendClickListener getListener() {
        return this.listener;
    }

    public final void setListener(RecommendClickListener recommendClickListener) {
        this.listener = recommendClickListener;
    }

    public SecurityHomeRecommendBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(
                        ""));
        Intrinsics.checkNotNullParameter(attrs,
                StringDecoder.decode(""));
        // With attachToRoot true, inflate returns this bar itself, so mView is this view, not the
        // layout's root element.
        this.mView = LayoutInflater.from(context).inflate(R.layout.view_security_home_recommend, this, true);
        Intrinsics.checkNotNullExpressionValue(this.mView, StringDecoder.decode(
                        ""));
        // The listener is set on the bar as a whole, so a tap anywhere on it that no child handles
        // goes to the router.
        setOnClickListener(new ViewClickRouter(this));
    }

    public interface RecommendClickListener {
        void onRecommendClick(String tag);
    }
}
