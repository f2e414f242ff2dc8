/*
 * Holds one application-wide Context in a static field, which stays null until other code assigns
 * it.
 */
package ads.config;

import android.content.Context;

public class AppContext {
    public static Context context;

    public static Context getContext() {
        return context;
    }
}
