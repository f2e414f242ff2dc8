/*
 * Mutable holder for one installer file's details: icon, package name, path, version name and
 * code, install status, parsed PackageInfo and size. Each field is set and read through plain
 * accessors with no checks. Any field may therefore be null or 0 until its setter is called.
 */
package com.solroto.clean.model;

import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;

// An .apk file found on storage, with the package it holds.
public class ApkFileInfo {
    private Drawable apk_icon;
    private String packageName;
    private String filePath;
    private String versionName;
    private int versionCode;
    // 0 installed with the same version, 1 not installed, 2 older version installed
    private int installed;
    private PackageInfo packageInfo;
    /**
     * A long, so values above 2,147,483,647 still fit, such as byte counts of files past 2 GB.
     * This class does not fix the unit.
     */
    private long apkSize;

    public Drawable getApk_icon() {
        return apk_icon;
    }

    public void setApk_icon(Drawable apk_icon) {
        this.apk_icon = apk_icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getInstalled() {
        return installed;
    }

    /**
     * Accepts any int. Only 0, 1 and 2 have the meanings noted on the field.
     */
    public void setInstalled(int installed) {
        this.installed = installed;
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public void setPackageInfo(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    public long getApkSize() {
        return apkSize;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }
}
