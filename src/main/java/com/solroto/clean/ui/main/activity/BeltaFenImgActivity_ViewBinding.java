/*
 * Wires a BeltaFenImgActivity to its layout. The constructor finds a required ViewPager and one
 * clickable view inside source, stores the pager on the activity's mViewPager and sends that
 * view's clicks to onClickView. unbind reverses this once, nulling the pager field and detaching
 * the listener.
 */
package com.solroto.clean.ui.main.activity;

import app.click.SafeClickListener;
import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import app.util.StringDecoder;

public class BeltaFenImgActivity_ViewBinding implements Unbinder {
    public BeltaFenImgActivity target;
    public View clickView;

    @UiThread
    public BeltaFenImgActivity_ViewBinding(final BeltaFenImgActivity target, View source) {
        this.target = target;
        String s = StringDecoder.decode("");
        target.mViewPager = Utils.castView(Utils.findRequiredView(source, 2131298902, s), 2131298902, s, ViewPager.class);
        View view = Utils.findRequiredView(source, 2131297001, StringDecoder.decode(""));
        this.clickView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override // app.click.SafeClickListener
            public void onSafeClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        BeltaFenImgActivity target = this.target;
        // target is cleared on the first call, so a second unbind reaches this check and throws.
        if (target == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        this.target = null;

        target.mViewPager = null;
        
        // Removing the listener drops the anonymous class's hold on the activity.
        this.clickView.setOnClickListener(null);
        this.clickView = null;
    }
}
