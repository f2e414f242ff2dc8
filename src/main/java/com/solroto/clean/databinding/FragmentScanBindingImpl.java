package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_scan (no views of it are bound by the code).
 */
public class FragmentScanBindingImpl extends PlainBindingImpl {

    public FragmentScanBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
