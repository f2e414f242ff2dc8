package com.solroto.clean.tool.qq.bean;

// One chosen file of the QQ clean lists.
public class CleanWxClearInfo {
    private String filePath;
    private long size;
    private boolean isSelect;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
