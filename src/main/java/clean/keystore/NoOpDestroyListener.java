/*
 * Supplies a Destroyable whose onDestroy does nothing, for callers that require one.
 */
package clean.keystore;

import app.callback.Destroyable;

public class NoOpDestroyListener implements Destroyable {
    @Override
    public void onDestroy() {
    }
}
