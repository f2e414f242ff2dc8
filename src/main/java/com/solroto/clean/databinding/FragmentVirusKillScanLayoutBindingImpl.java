package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_virus_kill_scan_layout (no views of it are bound by the code).
 */
public class FragmentVirusKillScanLayoutBindingImpl extends PlainBindingImpl {

    public FragmentVirusKillScanLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
