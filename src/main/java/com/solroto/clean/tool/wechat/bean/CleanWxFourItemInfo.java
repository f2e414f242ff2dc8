/*
 * Carries one grouped list row: its day, a view type chosen by the caller, and the file cells that
 * callers add through the returned list.
 */
package com.solroto.clean.tool.wechat.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

// A row of up to four files of the same day.
public class CleanWxFourItemInfo implements MultiItemEntity {
    private int itemType;
    private int days;
    /**
     * Never replaced; getFourItem hands out this same list for filling.
     */
    private final List<CleanWxItemInfo> fourItem = new ArrayList<>();

    public List<CleanWxItemInfo> getFourItem() {
        return fourItem;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
