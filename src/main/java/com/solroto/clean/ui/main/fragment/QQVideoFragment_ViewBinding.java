/*
 * Binds child views of a layout root into a QQVideoFragment's fields and routes two views' clicks
 * to the fragment's onClickView, then reverses all of it in unbind. The constructor finds each
 * required view by id, casts it to its widget type and stores it on the target. The delete button
 * and clean view are also held here so their listeners can be cleared later. Call unbind once,
 * after construction: a second call throws.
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

public class QQVideoFragment_ViewBinding implements Unbinder {
    public QQVideoFragment target;

    /**
     * Held only so unbind can detach its click listener.
     */
    public View deleteButtonView;

    public View cleanView;

    @UiThread
    public QQVideoFragment_ViewBinding(final QQVideoFragment target, View source) {
        this.target = target;

        View view;
        String listViewDescription = StringDecoder.decode("");
        // ButterKnife's findRequiredView throws if the id is absent from source, and castView
        // throws if the view is not of the given class.
        target.mListView = Utils.castView(Utils.findRequiredView(source, R.id.list_view, listViewDescription), R.id.list_view, listViewDescription, ExpandableListView.class);
        String emptyViewDescription = StringDecoder.decode("");
        target.mEmptyView = Utils.castView(Utils.findRequiredView(source, R.id.empty_view, emptyViewDescription), R.id.empty_view, emptyViewDescription, LinearLayout.class);
        String emptyTitleDescription = StringDecoder.decode("");
        target.mTxtEmptyTile = Utils.castView(Utils.findRequiredView(source, R.id.txt_empty_tile, emptyTitleDescription), R.id.txt_empty_tile, emptyTitleDescription, TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_del, StringDecoder.decode(""));
        target.mBtnDel = Utils.castView(view, R.id.btn_del, StringDecoder.decode(""), Button.class);
        // The same view is stored both as the fragment's mBtnDel and here.
        deleteButtonView = view;
        // The delete button and clean view share onClickView, which receives the clicked view and
        // so can tell them apart.
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        String checkAllDescription = StringDecoder.decode("");
        target.mLLCheckAll = Utils.castView(Utils.findRequiredView(source, R.id.ll_check_all, checkAllDescription), R.id.ll_check_all, checkAllDescription, LinearLayout.class);
        // The clean view is not stored on any target field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.clean, StringDecoder.decode(""));
        cleanView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clicked) {
                target.onClickView(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QQVideoFragment target = this.target;
        // Because target is cleared below, a repeated unbind lands here.
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
        this.target = null;

        target.mListView = null;
        target.mEmptyView = null;
        target.mTxtEmptyTile = null;
        target.mBtnDel = null;
        target.mLLCheckAll = null;

        // The anonymous listeners capture the fragment, so removing them drops that reference from
        // the views.
        deleteButtonView.setOnClickListener(null);
        deleteButtonView = null;
        cleanView.setOnClickListener(null);
        cleanView = null;
    }
}
