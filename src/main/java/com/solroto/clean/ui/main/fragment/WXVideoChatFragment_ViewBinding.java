/*
 * Connects views in a fragment's layout to its fields and sends clicks from two views to its
 * onClickView method; unbind undoes this. The constructor looks up each required view in the
 * source hierarchy, casts it to the field's type and stores it on the target. The two clickable
 * views are also kept here so unbind can clear their listeners.
 */
package com.solroto.clean.ui.main.fragment;

import app.click.SafeClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.util.StringDecoder;

public class WXVideoChatFragment_ViewBinding implements Unbinder {
    public WXVideoChatFragment target;

    /**
     * Kept only so unbind can detach the click listener set on this view.
     */
    public View view2131296641;

    public View view2131296647;

    @UiThread
    public WXVideoChatFragment_ViewBinding(final WXVideoChatFragment target, View source) {
        this.target = target;

        View view;
        String description = StringDecoder.decode("");
        // findRequiredView fails instead of returning null when no view with this id exists under
        // source.
        view = Utils.findRequiredView(source, 2131297681, description);
        target.mListView = Utils.castView(view, 2131297681, description, ExpandableListView.class);
        description = StringDecoder.decode("");
        view = Utils.findRequiredView(source, 2131297694, description);
        target.mLLCheckAll = Utils.castView(view, 2131297694, description, LinearLayout.class);
        view = Utils.findRequiredView(source, 2131296641, StringDecoder.decode(""));
        target.mBtnDel = Utils.castView(view, 2131296641, StringDecoder.decode(""), Button.class);
        view2131296641 = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                target.onClickView(v);
            }
        });
        description = StringDecoder.decode("");
        view = Utils.findRequiredView(source, 2131297699, description);
        target.mLLEmptyView = Utils.castView(view, 2131297699, description, LinearLayout.class);
        // This view is wired for clicks only and is not stored on any target field.
        view = Utils.findRequiredView(source, 2131296647, StringDecoder.decode(""));
        view2131296647 = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WXVideoChatFragment target = this.target;
        // target is nulled just below, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
        this.target = null;

        target.mListView = null;
        target.mLLCheckAll = null;
        target.mBtnDel = null;
        target.mLLEmptyView = null;

        // Listeners are removed so these views no longer call back into the fragment after
        // unbinding.
        view2131296641.setOnClickListener(null);
        view2131296641 = null;
        view2131296647.setOnClickListener(null);
        view2131296647 = null;
    }
}
