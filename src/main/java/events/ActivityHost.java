package events;

// EventBus event: a clean of the given kind has finished.
public class ActivityHost {
    public final int type;

    public ActivityHost(int type) {
        this.type = type;
    }
}
