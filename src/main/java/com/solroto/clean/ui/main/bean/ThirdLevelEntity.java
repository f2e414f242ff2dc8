/*
 * Holds one file, a content string and a checked flag as a node in a BaseNode tree. getChildNode
 * returns null, so this node has no children and the tree ends at this level.
 */
package com.solroto.clean.ui.main.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.File;
import java.util.List;

// A junk file under a junk group.
public class ThirdLevelEntity extends BaseNode {
    private File file;
    private String content;
    private boolean checked;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
