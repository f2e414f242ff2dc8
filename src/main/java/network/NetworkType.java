package network;

public enum NetworkType {
    /**
     * Wifi 网络
     */
    WIFI,
    /**
     * 移动数据网络
     */
    CELLULAR,
    /**
     * 无网络
     */
    NONE
}
