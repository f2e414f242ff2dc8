package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_new_plus_clean_main (no views of it are bound by the code).
 */
public class FragmentNewPlusCleanMainBindingImpl extends PlainBindingImpl {

    public FragmentNewPlusCleanMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
