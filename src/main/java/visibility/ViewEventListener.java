package visibility;

/**
 * Told once, when the tracked view is first seen on screen.
 */
public interface ViewEventListener {
    void onViewShown();
}
