/*
 * Wraps an integer code in a StringPool and passes it to the binder's setTarget.
 */
package app.cleanup.menu;

import app.util2.StringPool;

public final class EventDispatcher {
    public static void sendEvent(int code, MenuItemBinder task) {
        task.setTarget(
                new StringPool(code)
        );
    }
}
