package com.solroto.clean.widget.xrecyclerview;

import android.content.Context;

import com.solroto.clean.ui.main.bean.PowerChildInfo;
import com.solroto.clean.ui.main.bean.PowerGroupInfo;

import java.util.List;

import items.PowerItemListener;

/**
 * A list of groups whose apps show under them while the group is expanded: the groups are given with
 * setGroups, expandGroup opens or closes one, setChildSelected toggles an app.
 */
public abstract class GroupRecyclerAdapter extends CommonRecyclerAdapter<PowerItemListener> {

    public GroupRecyclerAdapter(Context context, ViewTypeProvider typeProvider) {
        super(context, typeProvider, 0);
    }

    public void setGroups(List<PowerGroupInfo> groups) {
        mData.clear();
        for (PowerGroupInfo group : groups) {
            mData.add(group);
            if (group.isExpanded) {
                mData.addAll(group.getChildList());
            }
        }
        notifyDataSetChanged();
    }

    public void expandGroup(PowerGroupInfo group, int position) {
        List<PowerChildInfo> children = group.getChildList();
        if (group.isExpanded) {
            mData.removeAll(children);
            group.isExpanded = false;
            notifyItemRangeRemoved(position + 1, children.size());
        } else {
            mData.addAll(position + 1, children);
            group.isExpanded = true;
            notifyItemRangeInserted(position + 1, children.size());
        }
        notifyItemChanged(position);
    }

    public void setChildSelected(PowerChildInfo child) {
        child.selected = child.selected == 1 ? 0 : 1;
        int index = mData.indexOf(child);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }
}
