/*
 * Connects a CleanVideoManageActivity to the views of its layout. The constructor looks up each
 * required view by id inside source, casts it to its widget type and stores it in the activity's
 * fields, then sends clicks on the delete and back buttons to target.onViewClick. unbind later
 * clears those fields and listeners, so it must run after the constructor and only once: a second
 * call throws IllegalStateException because target is already null.
 */
package com.solroto.clean.ui.main.activity;

import app.click.SafeClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.solroto.clean.R;

import app.util.StringDecoder;

public class CleanVideoManageActivity_ViewBinding implements Unbinder {
    public CleanVideoManageActivity target;

    /**
     * Kept so unbind can detach the delete button's listener; viewBack holds the back button for
     * the same reason.
     */
    public View viewBtnDel;

    public View viewBack;

    @UiThread
    public CleanVideoManageActivity_ViewBinding(final CleanVideoManageActivity target, View source) {
        this.target = target;

        View view;
        String description = StringDecoder.decode("");
        // findRequiredView fails when the id is absent from source, and castView fails when the
        // view is not a RecyclerView, so the layout and the field types must agree.
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv, description), R.id.rv, description, RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_delete, StringDecoder.decode(""));
        target.mBtnDel = Utils.castView(view, R.id.btn_delete, StringDecoder.decode(""), Button.class);
        viewBtnDel = view;
        // Both buttons share the one onViewClick handler, which must tell them apart by the view
        // passed in.
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                target.onViewClick(v);
            }
        });
        description = StringDecoder.decode("");
        target.mCheckBoxAll = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_all, description), R.id.checkbox_all, description, ImageButton.class);
        description = StringDecoder.decode("");
        target.mLLCheckAll = Utils.castView(Utils.findRequiredView(source, R.id.ll_select_all, description), R.id.ll_select_all, description, LinearLayout.class);
        description = StringDecoder.decode("");
        target.mLLEmptyView = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty_view, description), R.id.ll_empty_view, description, LinearLayout.class);
        // The back button is stored in no activity field; only its listener is set.
        view = Utils.findRequiredView(source, R.id.back_btn, StringDecoder.decode(""));
        viewBack = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CleanVideoManageActivity target = this.target;
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
        // Nulled before the fields are cleared, so a repeated unbind fails at the check above.
        this.target = null;

        target.mRecyclerView = null;
        target.mBtnDel = null;
        target.mCheckBoxAll = null;
        target.mLLCheckAll = null;
        target.mLLEmptyView = null;

        // Removing the listeners drops the anonymous classes, which hold the captured target
        // activity.
        viewBtnDel.setOnClickListener(null);
        viewBtnDel = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
