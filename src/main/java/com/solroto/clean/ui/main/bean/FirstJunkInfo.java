/*
 * A mutable record of one scan entry, with plain getters and setters plus a list of SecondJunkInfo
 * sub-entries. ProcessInfoAdapter reads appName, appPackageName and totalSize from it to draw a
 * process row and open the app's details page. The sub-entry list starts empty and belongs to the
 * object. addSecondJunk appends to it, getSubGarbages hands out the live list, and setSubGarbages
 * replaces it outright.
 */
package com.solroto.clean.ui.main.bean;

// One entry of a junk scan: an app's cache, a leftover folder, an APK file or a running app, with its size,
// its careful/uncareful parts and their check state.
public class FirstJunkInfo {
    private String appName;
    /**
     * The fallback row label in ProcessInfoAdapter and the key for the app-details page; when it
     * is null a tap on the row does nothing.
     */
    private String appPackageName;
    private String appGarbageName;
    private String garbageType;
    /**
     * Set directly by callers; it is not computed from the sub-entries or from the careful and
     * uncareful sizes, and nothing here keeps them in step.
     */
    private long totalSize;
    private String garbageCatalog;
    private android.graphics.drawable.Drawable garbageIcon;
    private String descp;
    private boolean apkInstalled;
    /**
     * allchecked and someShecked are separate flags; nothing here stops both from being true at
     * once.
     */
    private boolean allchecked;
    private boolean someShecked;
    private boolean isthreeLevel;
    /**
     * These two check flags are stored apart from allchecked and someShecked and are not derived
     * from them.
     */
    private boolean carefulIsChecked;
    private boolean uncarefulIsChecked;
    private long careFulSize;
    private long uncarefulSize;
    /**
     * Starts as an empty list, so a new entry reports no sub-entries instead of null.
     */
    private java.util.ArrayList<SecondJunkInfo> subGarbages = new java.util.ArrayList<>();
    private String versionName;
    private int versionCode;
    /**
     * Stays 0 until set.
     */
    private int pid;
    private int uid;
    private String appProcessName;
    private boolean isFirstItem;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public String getAppGarbageName() {
        return appGarbageName;
    }

    public void setAppGarbageName(String appGarbageName) {
        this.appGarbageName = appGarbageName;
    }

    public String getGarbageType() {
        return garbageType;
    }

    public void setGarbageType(String garbageType) {
        this.garbageType = garbageType;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public String getGarbageCatalog() {
        return garbageCatalog;
    }

    public void setGarbageCatalog(String garbageCatalog) {
        this.garbageCatalog = garbageCatalog;
    }

    public android.graphics.drawable.Drawable getGarbageIcon() {
        return garbageIcon;
    }

    public void setGarbageIcon(android.graphics.drawable.Drawable garbageIcon) {
        this.garbageIcon = garbageIcon;
    }

    public String getDescp() {
        return descp;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }

    public boolean isApkInstalled() {
        return apkInstalled;
    }

    public void setApkInstalled(boolean apkInstalled) {
        this.apkInstalled = apkInstalled;
    }

    public boolean isAllchecked() {
        return allchecked;
    }

    public void setAllchecked(boolean allchecked) {
        this.allchecked = allchecked;
    }

    public boolean isSomeShecked() {
        return someShecked;
    }

    public void setSomeShecked(boolean someShecked) {
        this.someShecked = someShecked;
    }

    public boolean isFirstItem() {
        return isFirstItem;
    }

    public boolean isIsthreeLevel() {
        return isthreeLevel;
    }

    public void setIsthreeLevel(boolean isthreeLevel) {
        this.isthreeLevel = isthreeLevel;
    }

    public boolean isCarefulIsChecked() {
        return carefulIsChecked;
    }

    public void setCarefulIsChecked(boolean carefulIsChecked) {
        this.carefulIsChecked = carefulIsChecked;
    }

    public boolean isUncarefulIsChecked() {
        return uncarefulIsChecked;
    }

    public void setUncarefulIsChecked(boolean uncarefulIsChecked) {
        this.uncarefulIsChecked = uncarefulIsChecked;
    }

    public long getCareFulSize() {
        return careFulSize;
    }

    public void setCareFulSize(long careFulSize) {
        this.careFulSize = careFulSize;
    }

    public long getUncarefulSize() {
        return uncarefulSize;
    }

    public void setUncarefulSize(long uncarefulSize) {
        this.uncarefulSize = uncarefulSize;
    }

    /**
     * No duplicate check: adding the same object twice lists it twice. totalSize and the check
     * flags are left unchanged.
     */
    public void addSecondJunk(SecondJunkInfo secondJunkInfo) {
        subGarbages.add(secondJunkInfo);
    }

    /**
     * The live list, so callers' edits change this entry.
     */
    public java.util.ArrayList<SecondJunkInfo> getSubGarbages() {
        return subGarbages;
    }

    /**
     * Stores the given list itself, so later changes to it show here. After a null is set,
     * addSecondJunk throws a NullPointerException.
     */
    public void setSubGarbages(java.util.ArrayList<SecondJunkInfo> subGarbages) {
        this.subGarbages = subGarbages;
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

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getAppProcessName() {
        return appProcessName;
    }

    public void setAppProcessName(String appProcessName) {
        this.appProcessName = appProcessName;
    }

}
