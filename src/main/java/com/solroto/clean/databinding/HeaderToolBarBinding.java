/*
 * Abstract binding for a header bar that shows one title text. The title last passed to
 * setTitleText is kept in mTitleText and returned by getTitleText, which gives null until a title
 * is set.
 */
package com.solroto.clean.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderToolBarBinding extends ViewDataBinding {
    public final TextView tvTitle;
    protected String mTitleText;

    protected HeaderToolBarBinding(Object bindingComponent, View root, int localFieldCount, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
    }

    public abstract void setTitleText(String titleText);

    public String getTitleText() {
        return mTitleText;
    }
}
