/*
 * Binds a fragment's views and click handlers to a layout, then releases them. The constructor
 * looks up each required view in the source view, casts it into a fragment field, and sends clicks
 * on two views to the fragment's onClickView. unbind clears those fields and listeners and may run
 * only once per binding.
 */
package com.solroto.clean.ui.main.fragment;

import app.click.SafeClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.util.StringDecoder;

public class WXVideoCameraFragment_ViewBinding implements Unbinder {
    public WXVideoCameraFragment target;
    /**
     * Kept so unbind can remove the listener set on this view.
     */
    public View btnDelView;
    public View clickableView;

    @UiThread
    public WXVideoCameraFragment_ViewBinding(final WXVideoCameraFragment fragment, View source) {
        target = fragment;

        // Each lookup throws if the view is missing or has the wrong type, so a fragment field
        // never holds a mismatched view.
        fragment.mListView = Utils.castView(Utils.findRequiredView(source, 2131297682, StringDecoder.decode("")), 2131297682, StringDecoder.decode(""), ExpandableListView.class);
        btnDelView = Utils.findRequiredView(source, 2131296641, StringDecoder.decode(""));
        fragment.mBtnDel = Utils.castView(btnDelView, 2131296641, StringDecoder.decode(""), Button.class);
        // Both clickable views share one fragment handler, which tells them apart by the view
        // passed in.
        btnDelView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                fragment.onClickView(v);
            }
        });
        fragment.mLLCheckAll = Utils.castView(Utils.findRequiredView(source, 2131297694, StringDecoder.decode("")), 2131297694, StringDecoder.decode(""), LinearLayout.class);
        fragment.mEmptyView = Utils.castView(Utils.findRequiredView(source, 2131297699, StringDecoder.decode("")), 2131297699, StringDecoder.decode(""), LinearLayout.class);
        fragment.mTxtTitle = Utils.castView(Utils.findRequiredView(source, 2131298783, StringDecoder.decode("")), 2131298783, StringDecoder.decode(""), TextView.class);
        clickableView = Utils.findRequiredView(source, 2131296647, StringDecoder.decode(""));
        clickableView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                fragment.onClickView(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WXVideoCameraFragment fragment = target;
        // A null target means unbind already ran, so a second call throws instead of doing
        // nothing.
        if (fragment == null) throw new IllegalStateException(StringDecoder.decode(""));
        target = null;

        fragment.mListView = null;
        fragment.mBtnDel = null;
        fragment.mLLCheckAll = null;
        fragment.mEmptyView = null;
        fragment.mTxtTitle = null;

        // Removing the listeners drops the anonymous classes' references to the fragment.
        btnDelView.setOnClickListener(null);
        btnDelView = null;
        clickableView.setOnClickListener(null);
        clickableView = null;
    }
}
