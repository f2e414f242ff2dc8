/*
 * Binds TikTokCleanActivity's views by numeric id and connects four click targets to its onClick;
 * unbind reverses this. The constructor finds each required view in source, casts it into the
 * matching public field of target, and keeps the delete, toggle and close views. On each of those
 * four it sets a SafeClickListener that forwards to target.onClick. unbind releases target first,
 * then nulls every field it bound and removes the four listeners.
 */
package com.solroto.clean.tool.tiktok.activity;

import app.click.SafeClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.opensource.svgaplayer.SVGAImageView;

import app.util.StringDecoder;

public class TikTokCleanActivity_ViewBinding implements Unbinder {
    /**
     * This stays non-null from the constructor until unbind, which throws IllegalStateException if
     * it is already null, so a second unbind fails.
     */
    public TikTokCleanActivity target;

    /**
     * The four click views are kept only so that unbind can remove their listeners.
     */
    public View deleteView;

    public View select1View;

    public View select2View;

    public View closeView;

    @UiThread
    public TikTokCleanActivity_ViewBinding(final TikTokCleanActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView throws when source lacks the id, so the layout must contain every
        // view looked up here.
        target.tvGabsize = Utils.castView(Utils.findRequiredView(source, 2131298587, StringDecoder.decode("")), 2131298587, StringDecoder.decode(""), TextView.class);
        target.tvGarbageSize1 = Utils.castView(Utils.findRequiredView(source, 2131298588, StringDecoder.decode("")), 2131298588, StringDecoder.decode(""), TextView.class);
        target.tvGarbageSize2 = Utils.castView(Utils.findRequiredView(source, 2131298743, StringDecoder.decode("")), 2131298743, StringDecoder.decode(""), TextView.class);
        target.tvGb = Utils.castView(Utils.findRequiredView(source, 2131298589, StringDecoder.decode("")), 2131298589, StringDecoder.decode(""), TextView.class);
        target.relGasize = Utils.castView(Utils.findRequiredView(source, 2131298062, StringDecoder.decode("")), 2131298062, StringDecoder.decode(""), RelativeLayout.class);
        target.relSelects = Utils.castView(Utils.findRequiredView(source, 2131298068, StringDecoder.decode("")), 2131298068, StringDecoder.decode(""), RelativeLayout.class);
        target.tv_ql = Utils.castView(Utils.findRequiredView(source, 2131298664, StringDecoder.decode("")), 2131298664, StringDecoder.decode(""), TextView.class);
        view = Utils.findRequiredView(source, 2131298568, StringDecoder.decode(""));
        target.tvDelete = Utils.castView(view, 2131298568, StringDecoder.decode(""), TextView.class);
        deleteView = view;
        // The anonymous listener captures target, so target stays reachable until unbind removes
        // the listener.
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSelectSize = Utils.castView(Utils.findRequiredView(source, 2131298689, StringDecoder.decode("")), 2131298689, StringDecoder.decode(""), TextView.class);
        view = Utils.findRequiredView(source, 2131298680, StringDecoder.decode(""));
        target.tvSelect1 = Utils.castView(view, 2131298680, StringDecoder.decode(""), TextView.class);
        select1View = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131298681, StringDecoder.decode(""));
        target.tvSelect2 = Utils.castView(view, 2131298681, StringDecoder.decode(""), TextView.class);
        select2View = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                target.onClick(v);
            }
        });
        target.ivHua3 = Utils.castView(Utils.findRequiredView(source, 2131297092, StringDecoder.decode("")), 2131297092, StringDecoder.decode(""), ImageView.class);
        target.ivHua1 = Utils.castView(Utils.findRequiredView(source, 2131297090, StringDecoder.decode("")), 2131297090, StringDecoder.decode(""), ImageView.class);
        target.lineSming = Utils.castView(Utils.findRequiredView(source, 2131297651, StringDecoder.decode("")), 2131297651, StringDecoder.decode(""), LinearLayout.class);
        target.llScannerResult = Utils.castView(Utils.findRequiredView(source, 2131297689, StringDecoder.decode("")), 2131297689, StringDecoder.decode(""), LinearLayout.class);
        target.svgaImageView = Utils.castView(Utils.findRequiredView(source, 2131298236, StringDecoder.decode("")), 2131298236, StringDecoder.decode(""), SVGAImageView.class);
        // The close view only receives a click listener; no activity field is assigned for it.
        view = Utils.findRequiredView(source, 2131297068, StringDecoder.decode(""));
        closeView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TikTokCleanActivity target = this.target;
        if (target == null) {throw new IllegalStateException(StringDecoder.decode(""));}
        // The reference is released before the fields are cleared, so a later unbind call hits the
        // exception above.
        this.target = null;

        target.tvGabsize = null;
        target.tvGarbageSize1 = null;
        target.tvGarbageSize2 = null;
        target.tvGb = null;
        target.relGasize = null;
        target.relSelects = null;
        target.tv_ql = null;
        target.tvDelete = null;
        target.tvSelectSize = null;
        target.tvSelect1 = null;
        target.tvSelect2 = null;
        target.ivHua3 = null;
        target.ivHua1 = null;
        target.lineSming = null;
        target.llScannerResult = null;
        target.svgaImageView = null;

        // Removing each listener drops the captured target reference that the anonymous class
        // holds.
        deleteView.setOnClickListener(null);
        deleteView = null;
        select1View.setOnClickListener(null);
        select1View = null;
        select2View.setOnClickListener(null);
        select2View = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
