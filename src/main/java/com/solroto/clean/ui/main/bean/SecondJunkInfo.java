/*
 * A mutable record of one folder or file inside a scan entry, with its size, file count and check
 * flag. Nothing links it back to its FirstJunkInfo, and changing its check state or size does not
 * update the parent's totals or flags.
 */
package com.solroto.clean.ui.main.bean;

// A sub-entry of a junk entry: one folder or file inside it, with its size and check state.
public class SecondJunkInfo {
    private String filecatalog;
    private String garbageName;
    private String garbagetype;
    /**
     * Raw bytes; 0 until set.
     */
    private long garbageSize;
    private boolean checked;
    /**
     * A plain copy of a package name, not a reference to the parent entry.
     */
    private String packageName;
    private int filesCount;

    public String getFilecatalog() {
        return filecatalog;
    }

    public void setFilecatalog(String filecatalog) {
        this.filecatalog = filecatalog;
    }

    public String getGarbageName() {
        return garbageName;
    }

    public void setGarbageName(String garbageName) {
        this.garbageName = garbageName;
    }

    public String getGarbagetype() {
        return garbagetype;
    }

    public void setGarbagetype(String garbagetype) {
        this.garbagetype = garbagetype;
    }

    public long getGarbageSize() {
        return garbageSize;
    }

    public void setGarbageSize(long garbageSize) {
        this.garbageSize = garbageSize;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Only this flag changes; the parent's allchecked, someShecked and sizes stay as they were.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getFilesCount() {
        return filesCount;
    }

    public void setFilesCount(int filesCount) {
        this.filesCount = filesCount;
    }

}
