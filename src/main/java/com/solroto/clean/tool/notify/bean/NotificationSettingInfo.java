/*
 * One app row: package, label, and whether it is whitelisted.
 */
package com.solroto.clean.tool.notify.bean;

/**
 * 通知栏清理白名单中的一个应用
 */
public class NotificationSettingInfo {
    public String pkg;
    public String appName;
    public boolean selected;
}
