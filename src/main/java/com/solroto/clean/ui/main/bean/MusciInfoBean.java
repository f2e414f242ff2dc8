package com.solroto.clean.ui.main.bean;

// An audio file of the music manager list.
public class MusciInfoBean {
    public int id;
    public String name;
    public String path;
    public long packageSize;
    public String time;
    public boolean isSelect;
}
