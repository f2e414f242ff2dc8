/*
 * Minimal view contract: anything that can supply an Android Context.
 */
package app.ref;

import android.content.Context;

public interface BaseView {
    public Context getContext();
}
