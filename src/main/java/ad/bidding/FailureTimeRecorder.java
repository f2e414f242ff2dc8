package ad.bidding;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Time (System.currentTimeMillis) of the last failed load of each unit, by unit id.
 */
public final class FailureTimeRecorder {

    private static volatile FailureTimeRecorder instance;

    public final Map<String, Long> failureTimes = new ConcurrentHashMap<>();

    public static FailureTimeRecorder getInstance() {
        if (instance == null) {
            synchronized (FailureTimeRecorder.class) {
                if (instance == null) {
                    instance = new FailureTimeRecorder();
                }
            }
        }
        return instance;
    }
}
