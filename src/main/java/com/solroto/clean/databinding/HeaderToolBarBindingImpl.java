/*
 * Binds the header bar. The title view is found by id once in the constructor, and each title is
 * written into it as soon as it is set. The data binding hooks do nothing, so there is no deferred
 * binding to trigger.
 */
package com.solroto.clean.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.solroto.clean.R;

public class HeaderToolBarBindingImpl extends HeaderToolBarBinding {

    public HeaderToolBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.tv_header_title));
        setRootTag(root);
    }

    @Override
    public void setTitleText(String titleText) {
        // The title is stored before the view is updated, so getTitleText returns the same string
        // the view shows.
        mTitleText = titleText;
        tvTitle.setText(titleText);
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
