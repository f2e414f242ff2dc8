package com.solroto.clean.tool.wechat.bean;

import java.io.File;

// A single file entry of a clean list.
public class CleanWxChildInfo {
    public File file;
}
