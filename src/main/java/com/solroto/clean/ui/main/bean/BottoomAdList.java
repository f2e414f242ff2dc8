package com.solroto.clean.ui.main.bean;

// The bottom ad list kept as JSON; BottomAdListType reads its data items.
public class BottoomAdList {

    // One item of the list.
    public static class DataBean {
    }
}
