package com.solroto.clean.ui.main.bean;

// A stored junk-path entry for one app package (kept as a JSON list in the preferences).
public class PathData {
    private String packName;

    public String getPackName() {
        return packName;
    }
}
