package connection;

/**
 * Outcome of one Wi-Fi connection attempt, reported by TrackReportState.
 */
public interface ConnectionListener {

    void onSuccess();

    void onFailure(FailureReason reason);
}
