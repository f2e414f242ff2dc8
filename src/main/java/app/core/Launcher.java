package app.core;

public final class Launcher {

    /**
     * init only delegates to reset, so both leave the same state.
     */
    public static void init() {
        reset();
    }


    public static void reset() {
    }
}
