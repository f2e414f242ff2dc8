package com.solroto.clean.tool.wechat.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.File;

// A single file entry of a clean list.
public class CleanWxChildInfo implements MultiItemEntity {
    public File file;

    @Override
    public int getItemType() {
        return 0;
    }
}
