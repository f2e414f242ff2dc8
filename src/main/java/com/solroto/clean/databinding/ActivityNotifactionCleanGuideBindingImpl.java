/*
 * Finds the guide screen's back icon, card row and open button by id and passes them up. No
 * variables exist, so the binding hooks do nothing.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solroto.clean.R;

public class ActivityNotifactionCleanGuideBindingImpl extends ActivityNotifactionCleanGuideBinding {

    public ActivityNotifactionCleanGuideBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A view that is missing from the layout arrives as null, because a null cast does not
        // throw.
        super(bindingComponent, root, 0,
                (ImageView) root.findViewById(R.id.iv_notify_guide_back),
                (LinearLayout) root.findViewById(R.id.ll_notify_guide_cards),
                (TextView) root.findViewById(R.id.tv_notify_guide_open));
        // Lets DataBindingUtil map the root back to this binding.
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
        // Returns false for every id, since this layout binds no data.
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
