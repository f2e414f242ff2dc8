package com.solroto.clean.ui.main.bean;

// A video file of the video manager list.
public class VideoInfoBean {
    public String name;
    public String path;
    public long packageSize;
    public String date;
    public int itemType;
    public boolean isSelect;
}
