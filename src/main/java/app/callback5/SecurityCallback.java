/*
 * Contract with two calls: prepare, and getRouter returning a MenuItem2.
 */
package app.callback5;

import app.cleanup.menu.MenuItem2;

public interface SecurityCallback {
    void prepare();
    MenuItem2 getRouter();
}
