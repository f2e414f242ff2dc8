package app.event;

/**
 * EventBus event about the junk scan: isFinished is true once the scan has ended.
 */
public final class ScanEvent {
    public final boolean isFinished;

    public ScanEvent(boolean isFinished) {
        this.isFinished = isFinished;
    }
}
