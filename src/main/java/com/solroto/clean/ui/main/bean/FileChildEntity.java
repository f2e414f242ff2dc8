package com.solroto.clean.ui.main.bean;

// A file of a grouped file list.
public class FileChildEntity {
    public String path;
    public String name;
    public long size;
    public int fileType;
    public int parentId;
    public boolean isSelect;
}
