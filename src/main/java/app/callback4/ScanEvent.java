package app.callback4;

/**
 * Marks the app's shared callback dispatcher (AdCallbackDispatcher); every callback it answers is
 * declared by the listener interfaces it implements beside this one.
 */
public interface ScanEvent {
}
