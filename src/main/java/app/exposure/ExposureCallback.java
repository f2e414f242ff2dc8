package app.exposure;

/**
 * Told once, when the tracked ad view is first seen on screen.
 */
public interface ExposureCallback {
    void onExposed();
}
