/*
 * An expandable group node whose children are added one at a time and whose size is a running
 * total.
 */
package com.solroto.clean.ui.main.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

// A group of junk files (one kind), shown expandable above its files.
public class SecondLevelEntity extends BaseExpandNode {
    /**
     * Final and created empty, so getChildNode never returns null.
     */
    private final List<BaseNode> childNode = new ArrayList<>();
    private long size;

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    /**
     * Adds the child only; its size must be added through addSize separately.
     */
    public void addSubItem(ThirdLevelEntity entity) {
        childNode.add(entity);
    }

    public long getSize() {
        return size;
    }

    /**
     * Sums each call: addSize(100) then addSize(250) leave 350; nothing prevents negative values
     * or overflow.
     */
    public void addSize(long length) {
        this.size += length;
    }
}
