package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_phone_super_power_detail (no views of it are bound by the code).
 */
public class ActivityPhoneSuperPowerDetailBindingImpl extends PlainBindingImpl {

    public ActivityPhoneSuperPowerDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
