package app.callback2;

/**
 * Listener an ArcProgressBar keeps for its progress updates.
 */
public interface TrackReportState {
}
