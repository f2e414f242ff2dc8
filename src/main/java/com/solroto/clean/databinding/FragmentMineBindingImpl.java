package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_mine (no views of it are bound by the code).
 */
public class FragmentMineBindingImpl extends PlainBindingImpl {

    public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
