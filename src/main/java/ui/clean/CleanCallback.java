/*
 * Callback type that adds nothing to the activity holder contract it extends.
 */
package ui.clean;

import app.config4.ActivityHolder;

public interface CleanCallback extends ActivityHolder {
}
