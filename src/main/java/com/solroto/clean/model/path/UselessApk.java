package com.solroto.clean.model.path;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

// A row of table uselessApk (AppPathDataBase): a place where downloaded installer files collect.
@Entity(tableName = "uselessApk")
public class UselessApk {
    @PrimaryKey
    @NonNull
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
