/*
 * Abstract binding for a scan list row. It holds the row's name text and the frame for its state
 * view. Its three abstract setters pass in an icon resource, a name and a ScanItemType, which
 * BindItemScanImpl implements.
 */
package com.solroto.clean.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.ScanItemType;

public abstract class BindItemScan extends ViewDataBinding {
    public final TextView scanName;
    public final FrameLayout scanStateContainer;
    /**
     * These hold the last values passed to the setters. Nothing in this class reads them.
     */
    protected Integer mScanIconRes;
    protected String mScanName;
    protected ScanItemType mScanState;

    protected BindItemScan(Object bindingComponent, View root, int localFieldCount, TextView scanName, FrameLayout scanStateContainer) {
        super(bindingComponent, root, localFieldCount);
        this.scanName = scanName;
        this.scanStateContainer = scanStateContainer;
    }

    public abstract void setScanIconRes(Integer scanIconRes);

    public abstract void setScanName(String scanName);

    public abstract void setScanState(ScanItemType scanState);
}
