/*
 * Activity-style lifecycle stages, declared from CREATE through DESTROY in lifecycle order.
 */
package app.lifecycle3;

public enum LifecycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY,
}
