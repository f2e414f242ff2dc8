package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_viruskill_clean_layout (no views of it are bound by the code).
 */
public class FragmentViruskillCleanLayoutBindingImpl extends PlainBindingImpl {

    public FragmentViruskillCleanLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
