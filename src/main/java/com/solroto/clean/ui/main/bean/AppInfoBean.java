package com.solroto.clean.ui.main.bean;

import android.graphics.drawable.Drawable;

// An installed app or an install package (APK).
public class AppInfoBean {
    public String name;
    public String packageName;
    public Drawable icon;
    public long installTime;
    public boolean isInstall;
    public String path;
    public long packageSize;
    public String versionName;
    public boolean isSelect;
}
