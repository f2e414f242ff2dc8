package ad.bidding;

/**
 * Posts one payload under an event name of the dispatcher.
 */
public final class DispatchTask implements Runnable {
    public final EventDispatcher dispatcher;
    public final String event;
    public final Object payload;

    public DispatchTask(EventDispatcher dispatcher, String event, Object payload) {
        this.dispatcher = dispatcher;
        this.event = event;
        this.payload = payload;
    }

    @Override
    public void run() {
        dispatcher.events.put(event, payload);
    }
}
