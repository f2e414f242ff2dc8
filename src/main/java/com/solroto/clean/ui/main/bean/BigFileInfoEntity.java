package com.solroto.clean.ui.main.bean;

import java.io.File;

// One big file in the big-file list.
public class BigFileInfoEntity {
    public File file;
    public String content;
    public boolean checked;

    public BigFileInfoEntity(File file, String content) {
        this.file = file;
        this.content = content;
    }
}
