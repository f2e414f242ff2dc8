package ads.config2;

/**
 * How often the stored AdConfig must be fetched again regardless of its ttl.
 */
public class RefreshPolicy {
    public final long intervalMillis;

    public RefreshPolicy(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }
}
