package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_phone_super_saving_now (no views of it are bound by the code).
 */
public class ActivityPhoneSuperSavingNowBindingImpl extends PlainBindingImpl {

    public ActivityPhoneSuperSavingNowBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
