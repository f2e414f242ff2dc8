package ad.bidding;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide event posts of the offer download flow: the last payload posted under each event
 * name (DispatchTask posts it from the task executor).
 */
public final class EventDispatcher {
    public static EventDispatcher instance;

    public final ConcurrentHashMap<String, Object> events = new ConcurrentHashMap<>();

    public static synchronized EventDispatcher getInstance() {
        if (instance == null) {
            instance = new EventDispatcher();
        }
        return instance;
    }
}
