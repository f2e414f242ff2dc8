package com.solroto.clean.ui.main.bean;

/**
 * The personal centre's page info answer; MineDataHolder keeps its data part.
 */
public class MinePageInfoBean {

    public static class DataBean {
    }
}
