package cooling;

// Marks a callback of the phone cooling screen.
public interface CoolingCallback {
}
