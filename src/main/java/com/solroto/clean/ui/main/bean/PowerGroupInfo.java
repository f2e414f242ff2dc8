package com.solroto.clean.ui.main.bean;

import java.util.ArrayList;
import java.util.List;

import items.PowerItemListener;

// A group of the power-saving list (type 0: apps that drain power, else the rest) with its apps.
public class PowerGroupInfo implements PowerItemListener {
    public int type;
    public String title;
    public boolean isExpanded;
    private final List<PowerChildInfo> childList = new ArrayList<>();

    public PowerGroupInfo(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public List<PowerChildInfo> getChildList() {
        return childList;
    }
}
