/*
 * A plain record of an installed package with public fields and no logic.
 */
package com.solroto.clean.ui.main.bean;

import java.util.HashSet;

// A cached installed package.
public class InstalledApp {
    public String packageName;
    public String appName;
    public String versionName;
    public int versionCode;
    public int uid;
    public int flags;
    public int flag;
    public long lastUpdateTime;
    /**
     * Null until assigned, since reference fields start as null.
     */
    public HashSet<String> signatures;
    /**
     * Raw byte count; size below holds the text form, and nothing keeps the two in step.
     */
    public long totalFileSize;
    public String size;
    public String storeLocation;
    public int store;
    public boolean isSignedWithSysSignature;
}
