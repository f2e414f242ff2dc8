/*
 * An expandable tree node that starts expanded and holds its children and a total, both set by the
 * caller.
 */
package com.solroto.clean.ui.main.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

// Top row of the big-file list: the total size above the file groups.
public class FirstLevelEntity extends BaseExpandNode {
    private List<BaseNode> childNode;
    /**
     * Not computed from the children; it holds only what setTotal stored.
     */
    private long total;

    /**
     * Starts expanded, so its children are visible without a tap.
     */
    public FirstLevelEntity() {
        setExpanded(true);
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    /**
     * Takes a raw list without checks, so it must hold BaseNode items; until this is called
     * getChildNode returns null.
     */
    public void setChildNode(List childNode) {
        this.childNode = childNode;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
