package cn.solroto.wifi.v2.ui.scan;

/**
 * What the Wi-Fi list screen shows: the list, Wi-Fi off, location off or not permitted, a scan
 * running, or a connection attempt.
 */
public enum WifiStatus {
    DISPLAY,
    UN_OPEN,
    NO_PERMISSION,
    SCANNING,
    CONNECTING
}
