/*
 * Binds a scan row directly. setScanName writes the text at once, setScanIconRes puts a drawable
 * at the text's left, and setScanState only records the state. The data binding hooks are empty,
 * so no work is deferred to executeBindings.
 */
package com.solroto.clean.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.solroto.clean.R;

import app.data.ScanItemType;

public class BindItemScanImpl extends BindItemScan {

    public BindItemScanImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.scan_name),
                (FrameLayout) root.findViewById(R.id.scan_state_container));
        setRootTag(root);
    }

    @Override
    public void setScanIconRes(Integer scanIconRes) {
        mScanIconRes = scanIconRes;
        // A null or 0 resource leaves any drawable already set in place. So a call with 0 after an
        // earlier icon does not remove that icon. An id of 0 also stands for "no drawable" in
        // setCompoundDrawablesWithIntrinsicBounds.
        if (scanIconRes != null && scanIconRes != 0) {
            scanName.setCompoundDrawablesWithIntrinsicBounds(scanIconRes, 0, 0, 0);
        }
    }

    @Override
    public void setScanName(String name) {
        mScanName = name;
        scanName.setText(name);
    }

    @Override
    public void setScanState(ScanItemType scanState) {
        // The state is only stored; no view inside scanStateContainer changes here.
        mScanState = scanState;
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
