package wificonnect;

/**
 * Why a Wi-Fi connection attempt ended without a connection.
 */
public enum ConnectError {
    COULD_NOT_CONNECT
}
