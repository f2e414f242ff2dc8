/*
 * Holds one size as readable text plus its raw numbers, through plain getters and setters with no
 * checks. Every field is whatever the producer set, and no field is derived from another. Being
 * Serializable, all five fields travel together when the object is serialized.
 */
package com.solroto.clean.ui.main.bean;

import java.io.Serializable;

// A size made readable: the number, its unit and both together; kept as JSON after a clean.
public class CountEntity implements Serializable {
    private String totalSize;
    private String unit;
    /**
     * The text ProcessInfoAdapter puts after an app name in a process row.
     */
    private String resultSize;
    private long number;
    /**
     * Raw long kept beside the text fields; nothing here keeps it in step with them.
     */
    private long totalLong;

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getResultSize() {
        return resultSize;
    }

    public void setResultSize(String resultSize) {
        this.resultSize = resultSize;
    }

    public long getNumber() {
        return number;
    }

    public void setNumber(long number) {
        this.number = number;
    }

    public long getTotalLong() {
        return totalLong;
    }

    public void setTotalLong(long totalLong) {
        this.totalLong = totalLong;
    }
}
