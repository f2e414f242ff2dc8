package app.net;

import app.data.AdDetail.ActivityTracker;

public final class ClientHolder {
    /**
     * A single shared tracker, created when this class is first loaded.
     */
    public static final ActivityTracker instance = new ActivityTracker(0);
}
