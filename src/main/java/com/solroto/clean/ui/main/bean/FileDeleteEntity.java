/*
 * Pairs a path with a byte size; both are fixed at construction, as there are no setters.
 */
package com.solroto.clean.ui.main.bean;

// A file to delete.
public class FileDeleteEntity {
    /**
     * Not checked for null or for whether the file exists.
     */
    private String path;
    private long size;

    public FileDeleteEntity(String path, long size) {
        this.path = path;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }
}
