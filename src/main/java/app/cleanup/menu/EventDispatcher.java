package app.cleanup.menu;

import app.util2.StringPool;

public final class EventDispatcher {
    public static void sendEvent(int code, JunkScanTask task) {
        task.onEvent(
                new StringPool(code)
        );
    }
}
