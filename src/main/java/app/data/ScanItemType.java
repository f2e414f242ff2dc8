/*
 * The nine values a check item's state can take, ordinals 0 to 8.
 */
package app.data;

/**
 * 检测项的状态
 */
public enum ScanItemType {
    INITIAL, SCANNING, SCANNED, SAFE, IDLE, PENDING, WAITING, COMPLETE, WIFI_SECURITY
}
