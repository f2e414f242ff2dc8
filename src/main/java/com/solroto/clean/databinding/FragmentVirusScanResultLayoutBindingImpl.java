package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_virus_scan_result_layout (no views of it are bound by the code).
 */
public class FragmentVirusScanResultLayoutBindingImpl extends PlainBindingImpl {

    public FragmentVirusScanResultLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
