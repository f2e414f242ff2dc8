/*
 * Room entity with a constructor that sets every column and getters that read them back. There are
 * no setters, so Room builds rows through this constructor, matching each parameter name to a
 * field of the same name.
 */
package com.solroto.clean.model.path;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

// A row of table uninstallList (AppPathDataBase): a folder an app leaves behind after it is uninstalled.
@Entity(tableName = "uninstallList")
public class UninstallList {
    /**
     * The key is a string that is not generated, so the caller must supply a distinct, non-null id
     * for each row.
     */
    @PrimaryKey
    @NonNull
    private String id;
    private String filePath;
    /**
     * Names in two languages. The entity itself never chooses between them.
     */
    private String nameEn;
    private String nameZh;
    private String packageName;

    public UninstallList(String id, String filePath, String nameEn, String nameZh, String packageName) {
        this.id = id;
        this.filePath = filePath;
        this.nameEn = nameEn;
        this.nameZh = nameZh;
        this.packageName = packageName;
    }

    public String getId() {
        return id;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameZh() {
        return nameZh;
    }

    public String getPackageName() {
        return packageName;
    }
}
