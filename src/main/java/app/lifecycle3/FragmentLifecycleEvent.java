/*
 * Fragment lifecycle stages, declared from ATTACH through DETACH in the framework's lifecycle
 * order.
 */
package app.lifecycle3;

public enum FragmentLifecycleEvent {
    ATTACH,
    CREATE,
    CREATE_VIEW,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY_VIEW,
    DESTROY,
    DETACH,
}
