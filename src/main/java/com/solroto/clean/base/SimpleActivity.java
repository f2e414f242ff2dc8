/*
 * Fixes the start-up order of a screen: setContentView(getLayoutId()), ButterKnife binding,
 * onViewCreated(), then initView(). The binding is released in onDestroy.
 */
package com.solroto.clean.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

// Base of the clean screens: sets the layout, binds the ButterKnife views, then lets the subclass build its views.
public abstract class SimpleActivity extends RxAppCompatActivity {
    public Context mContext;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout so that the subclass hooks below can use it.
        mContext = this;
        setContentView(getLayoutId());
        // Must follow setContentView, because ButterKnife looks the annotated views up in the
        // content that was just set.
        mUnbinder = ButterKnife.bind(this);
        onViewCreated();
        initView();
    }

    public void onViewCreated() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            // Clears the bound view fields after the activity is torn down; the null check covers
            // an onCreate that failed before binding.
            mUnbinder.unbind();
        }
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView();
}
