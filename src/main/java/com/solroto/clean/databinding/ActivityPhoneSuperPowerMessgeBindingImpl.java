package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_phone_super_power_messge (no views of it are bound by the code).
 */
public class ActivityPhoneSuperPowerMessgeBindingImpl extends PlainBindingImpl {

    public ActivityPhoneSuperPowerMessgeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
