/*
 * Builds the notification-clean binding by finding each view by id in the root. It binds no
 * variables, so every data-binding hook is a no-op that reports nothing pending or accepted.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.solroto.clean.tool.notify.activity.NotityCleanAnimView;

import com.solroto.clean.R;

public class ActivityNotifactionCleanBindingImpl extends ActivityNotifactionCleanBinding {

    public ActivityNotifactionCleanBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The order of the lookups must match the parameter order of the parent constructor. A
        // missing id yields null, and the cast passes null through to the field. A localFieldCount
        // of 0 means no observable fields.
        super(bindingComponent, root, 0,
                (NotityCleanAnimView) root.findViewById(R.id.notify_anim_view),
                (TextView) root.findViewById(R.id.tv_notify_set),
                (RecyclerView) root.findViewById(R.id.notify_recycler_view),
                (TextView) root.findViewById(R.id.tv_notify_clean));
        // Tags the root with this binding so that DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false because the layout declares no variables, so no id is accepted.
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
