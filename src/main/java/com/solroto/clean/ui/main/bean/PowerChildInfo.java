package com.solroto.clean.ui.main.bean;

import items.PowerItemListener;

// An app of the power-saving list; selected is 1 when it is to be stopped.
public class PowerChildInfo implements PowerItemListener {
    public String appName;
    public String packageName;
    public int selected;

    public PowerChildInfo(String appName, String packageName, int selected) {
        this.appName = appName;
        this.packageName = packageName;
        this.selected = selected;
    }
}
