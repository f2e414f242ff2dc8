/*
 * Binds a SoftManageActivity to its layout. A RecyclerView, an ImageButton held in mCheckBoxAll
 * and a delete Button are looked up in source and stored on the activity. The delete button and
 * one more view both send clicks to onViewClick. deleteView and clickView keep those two views so
 * that unbind can detach their listeners. unbind is valid once; it nulls all three activity fields
 * and both listeners.
 */
package com.solroto.clean.ui.main.activity;

import app.click.SafeClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.util.StringDecoder;

public class SoftManageActivity_ViewBinding implements Unbinder {
    public SoftManageActivity target;
    public View deleteView;
    public View clickView;

    @UiThread
    public SoftManageActivity_ViewBinding(final SoftManageActivity target, View source) {
        this.target = target;
        String s = StringDecoder.decode("");
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, 2131298053, s), 2131298053, s, RecyclerView.class);
        String s1 = StringDecoder.decode("");
        target.mCheckBoxAll = Utils.castView(Utils.findRequiredView(source, 2131296681, s1), 2131296681, s1, ImageButton.class);
        // This single lookup serves twice: castView stores the view as mBtnDel, and deleteView
        // keeps the same view for its listener.
        View view = Utils.findRequiredView(source, 2131296641, StringDecoder.decode(""));
        target.mBtnDel = Utils.castView(view, 2131296641, StringDecoder.decode(""), Button.class);
        this.deleteView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override // app.click.SafeClickListener
            public void onSafeClick(View v) {
                target.onViewClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, 2131297001, StringDecoder.decode(""));
        this.clickView = view2;
        // Both listeners call the same onViewClick; only the view passed as v differs between
        // them.
        view2.setOnClickListener(new SafeClickListener() {
            @Override // app.click.SafeClickListener
            public void onSafeClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SoftManageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        this.target = null;

        target.mRecyclerView = null;
        target.mCheckBoxAll = null;
        target.mBtnDel = null;
        
        this.deleteView.setOnClickListener(null);
        this.deleteView = null;
        
        this.clickView.setOnClickListener(null);
        this.clickView = null;
    }
}
