package com.solroto.clean.tool.qq.adapter;

import com.solroto.clean.tool.qq.bean.CleanWxClearInfo;

import java.util.List;

/**
 * Voice files of the QQ-type messaging app: the same checkable rows (name and size) as the file list, with the same
 * check listener.
 */
public class BeltaFenAudAdapter extends BeltaFenFileAdapter {

    public BeltaFenAudAdapter(List<CleanWxClearInfo> data, OnCheckListener listener) {
        super(data, listener);
    }
}
