/*
 * Plain holder for one caught notification: source package, app name, title, text, icon, time,
 * intent.
 */
package com.solroto.clean.tool.notify.bean;

import android.app.PendingIntent;
import android.graphics.Bitmap;

/**
 * 被拦截的通知
 */
public class NotificationInfo {
    public String pkg;
    public String appName;
    public CharSequence title;
    public CharSequence content;
    public Bitmap icon;
    public long time;
    public PendingIntent intent;
}
