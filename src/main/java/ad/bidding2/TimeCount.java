/*
 * Pairs a timestamp with a count as a plain mutable holder with no logic.
 */
package ad.bidding2;

public final class TimeCount {
    public long timestamp;
    public int count;
    public TimeCount() {
    }
}
