/*
 * Connects a WXImgCameraFragment to its inflated layout. The constructor looks up four required
 * views by resource id, stores them in the fragment's fields, and gives the delete button and the
 * check-all view click listeners that both call target.onClickView. Those two views are also kept
 * here so unbind can detach their listeners later. unbind clears the fragment's view fields and
 * removes both listeners.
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

import com.solroto.clean.R;

import app.util.StringDecoder;

public class WXImgCameraFragment_ViewBinding implements Unbinder {
    public WXImgCameraFragment target;

    /**
     * Holds the delete button so unbind can remove its click listener.
     */
    public View view2131296641;

    /**
     * Holds the check_all view so unbind can remove its listener; this view is not cast or stored
     * on the fragment.
     */
    public View view2131296647;

    @UiThread
    public WXImgCameraFragment_ViewBinding(final WXImgCameraFragment target,
                                           View source) {
        this.target = target;

        View view;
        String listViewDesc = StringDecoder.decode("");
        target.mListView = Utils.castView(Utils.findRequiredView(source, R.id.list_view, listViewDesc), R.id.list_view, listViewDesc, ExpandableListView.class);
        String emptyViewDesc = StringDecoder.decode("");
        target.mLLEmptyView = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty_view, emptyViewDesc), R.id.ll_empty_view, emptyViewDesc, LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_del, StringDecoder.decode(""));
        target.mBtnDel = Utils.castView(view, R.id.btn_del, StringDecoder.decode(""), Button.class);
        view2131296641 = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                target.onClickView(v);
            }
        });
        String checkAllDesc = StringDecoder.decode("");
        target.mLLCheckAll = Utils.castView(Utils.findRequiredView(source, R.id.ll_check_all, checkAllDesc), R.id.ll_check_all, checkAllDesc, LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.check_all, StringDecoder.decode(""));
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
        WXImgCameraFragment target = this.target;
        // A second call finds target already null and throws, so unbind can succeed only once per
        // binding.
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
        this.target = null;

        target.mListView = null;
        target.mLLEmptyView = null;
        target.mBtnDel = null;
        target.mLLCheckAll = null;

        // Removing the listeners drops the anonymous classes' captured references to the fragment.
        view2131296641.setOnClickListener(null);
        view2131296641 = null;
        view2131296647.setOnClickListener(null);
        view2131296647 = null;
    }
}
