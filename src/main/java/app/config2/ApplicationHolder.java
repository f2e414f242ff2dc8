/*
 * Static holder for the Application; getContext returns null until application is assigned.
 */
package app.config2;

import android.app.Application;

public class ApplicationHolder {
    public static Application application;

    public static Application getContext() {
        return application;
    }
}
