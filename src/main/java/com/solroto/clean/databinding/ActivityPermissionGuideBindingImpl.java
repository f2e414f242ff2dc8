package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_permission_guide (no views of it are bound by the code).
 */
public class ActivityPermissionGuideBindingImpl extends PlainBindingImpl {

    public ActivityPermissionGuideBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
