/*
 * Holds one process-wide Context in a public static field, which other utilities read through
 * getContext.
 */
package app.util2;

import android.content.Context;

public class AppContext {
    public static Context context;

    public static Context getContext() {
        return context;
    }
}
