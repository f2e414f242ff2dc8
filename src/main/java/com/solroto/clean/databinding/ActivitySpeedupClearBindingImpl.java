package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_speedup_clear (no views of it are bound by the code).
 */
public class ActivitySpeedupClearBindingImpl extends PlainBindingImpl {

    public ActivitySpeedupClearBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
