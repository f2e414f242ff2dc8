/*
 * Binds a row with an icon, a name text and a state text. Each setter stores its value in the
 * matching field and writes it straight to its view, so no update waits for executeBindings.
 * executeBindings and the other data binding hooks do nothing.
 */
package com.solroto.clean.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.solroto.clean.R;

public class BindAccountDetectionImpl extends BindAccountDetection {

    public BindAccountDetectionImpl(DataBindingComponent bindingComponent, View root) {
        // Each view is found by id once, here. The icon is handed to the base class, but no setter
        // in this class changes it.
        super(bindingComponent, root, 0, (ImageView) root.findViewById(R.id.icon),
                (TextView) root.findViewById(R.id.tv_name), (TextView) root.findViewById(R.id.tv_state));
        setRootTag(root);
    }

    @Override
    public void setName(String name) {
        mName = name;
        tvName.setText(name);
    }

    @Override
    public void setPos(Integer pos) {
        // The position is only stored; no view shows it.
        mPos = pos;
    }

    @Override
    public void setState(String state) {
        mState = state;
        tvState.setText(state);
    }

    @Override
    public void setStateColor(String stateColor) {
        mStateColor = stateColor;
        // A null or empty colour keeps the text's current colour. Any other string goes to
        // Color.parseColor, which throws IllegalArgumentException on a value it cannot read:
        // "#FF0000" works, but "#GG0000" throws.
        if (!TextUtils.isEmpty(stateColor)) {
            tvState.setTextColor(Color.parseColor(stateColor));
        }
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
