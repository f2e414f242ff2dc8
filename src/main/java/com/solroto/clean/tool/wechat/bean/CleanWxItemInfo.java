/*
 * Describes one scanned file for a multi-type list: the file, its recorded size and day, a check
 * flag, and a file kind that also serves as the list view type.
 */
package com.solroto.clean.tool.wechat.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.File;

// One scanned file of the messaging app (a cell of a four-item row).
public class CleanWxItemInfo implements MultiItemEntity {
    private File file;
    /**
     * Kept apart from file.length(), so it holds whatever size the filler recorded.
     */
    private long fileSize;
    private int days;
    private int fileType;
    private boolean checked;
    private String stringDay;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Same effect as setChecked; both write the single checked flag.
     */
    public void setIsSelect(boolean select) {
        this.checked = select;
    }

    public String getStringDay() {
        return stringDay;
    }

    public void setStringDay(String stringDay) {
        this.stringDay = stringDay;
    }

    @Override
    public int getItemType() {
        // The view type is the file kind, so each kind of file can get its own cell layout, and
        // setFileType changes both at once.
        return fileType;
    }
}
