package connection;

/**
 * Why a Wi-Fi connection attempt failed.
 */
public enum FailureReason {
    AUTHENTICATION_FAILED
}
