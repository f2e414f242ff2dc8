package app.callback4;

/**
 * Callback with a single no-argument completion method.
 */
public interface Callback2 {
    /**
     * Signals completion only; it carries no result, error or argument.
     */
    void onComplete();
}
