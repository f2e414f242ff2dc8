/*
 * Holds one header entry for a multi-type list: its day number and label, check and expand flags,
 * a count, and the entries grouped under it. Children are appended with addSubItem and read back
 * through getChildNode, which returns the live list rather than a copy.
 */
package com.solroto.clean.tool.wechat.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

// Day header of the grouped file list; its children are four-item rows.
public class CleanWxHeadInfo implements MultiItemEntity {
    private int days;
    private boolean checked;
    private boolean expanded;
    private String stringDay;
    /**
     * Set by the caller; nothing here ties it to the size of childNode.
     */
    private int totalNum;
    private final List<MultiItemEntity> childNode = new ArrayList<>();

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getStringDay() {
        return stringDay;
    }

    public void setStringDay(String stringDay) {
        this.stringDay = stringDay;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<MultiItemEntity> getChildNode() {
        return childNode;
    }

    public void addSubItem(MultiItemEntity item) {
        childNode.add(item);
    }

    @Override
    public int getItemType() {
        // Reports the fixed type 0 regardless of any field, so the adapter picks the header layout
        // by that value alone.
        return 0;
    }
}
