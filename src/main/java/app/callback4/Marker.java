package app.callback4;

/**
 * Marker interface.
 */
public interface Marker {
}
