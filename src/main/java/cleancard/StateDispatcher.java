/*
 * Wraps a state code in a StringPool as the router's listener.
 */
package cleancard;

import app.util2.StringPool;

public final class StateDispatcher {
    public static void dispatch(int i, ActionRouter router) {
        router.setListener(new StringPool(i));
    }
}
