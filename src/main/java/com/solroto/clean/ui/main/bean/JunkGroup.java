package com.solroto.clean.ui.main.bean;

import java.util.ArrayList;

// One group of the scan result (cache, residue, APKs, ...): its name, size, children and check state.
public class JunkGroup {
    public String mName;
    public long mSize;
    public boolean isChecked;
    public boolean isCheckPart;
    public boolean isExpand;
    public boolean isScanningOver;
    public ArrayList<FirstJunkInfo> mChildren = new ArrayList<>();
}
