/*
 * Creates the message-settings binding from three id lookups in the root. It has no bound data, so
 * the invalidate, execute and variable hooks are all empty or return false.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.suke.widget.SwitchButton;

import com.solroto.clean.R;

public class ActivityNotificationBarMessageSetBindingImpl extends ActivityNotificationBarMessageSetBinding {

    public ActivityNotificationBarMessageSetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The lookups must follow the parent's parameter order: back icon, switch, list. A missing
        // id leaves that field null.
        super(bindingComponent, root, 0,
                (ImageView) root.findViewById(R.id.iv_notify_set_back),
                (SwitchButton) root.findViewById(R.id.notify_set_switch),
                (RecyclerView) root.findViewById(R.id.notify_set_recycler_view));
        // Registers the binding on the root so that DataBindingUtil lookups on that view return
        // it.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: nothing is ever queued for binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
