package com.solroto.clean.model.path;

// A row of table uselessApk (AppPathDataBase): a place where downloaded installer files collect.
public class UselessApk {
    private String id;
    private String filePath;

    public UselessApk(String id, String filePath) {
        this.id = id;
        this.filePath = filePath;
    }

    public String getId() {
        return id;
    }

    public String getFilePath() {
        return filePath;
    }
}
