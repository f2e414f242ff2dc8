package com.solroto.clean.ui.main.bean;

// A media file: its size (as text) and path.
public class FileEntity {
    public String size;
    public String path;
    public boolean isSelect;

    public FileEntity(String size, String path) {
        this.size = size;
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
