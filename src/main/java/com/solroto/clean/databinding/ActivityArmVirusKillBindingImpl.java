package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_arm_virus_kill (no views of it are bound by the code).
 */
public class ActivityArmVirusKillBindingImpl extends PlainBindingImpl {

    public ActivityArmVirusKillBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
