/*
 * Connects views of the fragment's inflated layout to its fields and sends clicks on the delete
 * button and the file-all row to the fragment's onClickView. unbind reverses this by clearing the
 * target's fields and listeners. unbind may be called only once, because it nulls target and a
 * second call throws.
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

import com.solroto.clean.R;

import app.util.StringDecoder;

public class WXVideoSaveListFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind and is null afterwards, which is how a repeated unbind is
     * detected.
     */
    public WXVideoSaveListFragment target;

    /**
     * Kept so unbind can remove the click listener from the delete button.
     */
    public View btnDelView;

    public View fileAllView;

    @UiThread
    public WXVideoSaveListFragment_ViewBinding(final WXVideoSaveListFragment target, View source) {
        this.target = target;

        View view;
        String listViewDesc = StringDecoder.decode("");
        // Utils.findRequiredView throws if no view has this id, and castView throws if the view is
        // not an ExpandableListView, so a layout mismatch shows up here at bind time.
        target.mListView = Utils.castView(Utils.findRequiredView(source, R.id.listview, listViewDesc), R.id.listview, listViewDesc, ExpandableListView.class);
        String checkAllDesc = StringDecoder.decode("");
        target.mLLCheckAll = Utils.castView(Utils.findRequiredView(source, R.id.llCheckAll, checkAllDesc), R.id.llCheckAll, checkAllDesc, LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnDel, StringDecoder.decode(""));
        target.mBtnDel = Utils.castView(view, R.id.btnDel, StringDecoder.decode(""), Button.class);
        btnDelView = view;
        // Both clickable views call the same onClickView, which must tell them apart by the view
        // it is given.
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                target.onClickView(v);
            }
        });
        String emptyViewDesc = StringDecoder.decode("");
        target.mEmptyView = Utils.castView(Utils.findRequiredView(source, R.id.rl_empty_view, emptyViewDesc), R.id.rl_empty_view, emptyViewDesc, LinearLayout.class);
        String titleDesc = StringDecoder.decode("");
        target.mTxtTitle = Utils.castView(Utils.findRequiredView(source, R.id.txtTitle, titleDesc), R.id.txtTitle, titleDesc, TextView.class);
        // The file-all row gets only a listener; no target field is set for it.
        view = Utils.findRequiredView(source, R.id.llFileAll, StringDecoder.decode(""));
        fileAllView = view;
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
        WXVideoSaveListFragment target = this.target;
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
        this.target = null;

        target.mListView = null;
        target.mLLCheckAll = null;
        target.mBtnDel = null;
        target.mEmptyView = null;
        target.mTxtTitle = null;

        // Detaching the listeners drops the anonymous classes that hold a reference to the
        // fragment.
        btnDelView.setOnClickListener(null);
        btnDelView = null;
        fileAllView.setOnClickListener(null);
        fileAllView = null;
    }
}
