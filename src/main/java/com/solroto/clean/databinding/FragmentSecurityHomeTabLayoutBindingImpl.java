package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_security_home_tab_layout (no views of it are bound by the code).
 */
public class FragmentSecurityHomeTabLayoutBindingImpl extends PlainBindingImpl {

    public FragmentSecurityHomeTabLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
