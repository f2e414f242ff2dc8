package app.data;

/**
 * Kind of a {@link ScanReport} group; in the order of {@link AdDetail}'s ids (0 tracker, 1 dispatcher,
 * 2 tickets, 3 disposable), which {@code ExpandableAdapter} switches on.
 */
public enum JunkScanTask {
    TRACKER, DISPATCHER, TICKETS, DISPOSABLE
}
