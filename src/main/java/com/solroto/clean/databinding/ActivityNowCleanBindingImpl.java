/*
 * Wires the clean-now binding by looking up six ids in the root. The amount and its unit are
 * separate views, so the number and the unit can be set independently.
 */
package com.solroto.clean.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.solroto.clean.R;

public class ActivityNowCleanBindingImpl extends ActivityNowCleanBinding {

    public ActivityNowCleanBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A localFieldCount of 0 means there is nothing to observe. An id absent from the layout
        // gives a null field and not an exception.
        super(bindingComponent, root, 0,
                (TextView) root.findViewById(R.id.tv_back),
                (TextView) root.findViewById(R.id.tv_clean_count),
                (TextView) root.findViewById(R.id.tv_clean_unit),
                (TextView) root.findViewById(R.id.tv_hint),
                (LinearLayout) root.findViewById(R.id.main_content),
                (TextView) root.findViewById(R.id.clean_button));
        // Ties the root view to this binding for DataBindingUtil.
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
        // Returns false because this binding has no variables.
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
