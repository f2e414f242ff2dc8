package adsdk;

import android.content.Context;

/**
 * Starts the Baidu ad network once per process with the app id the first adapter passes; later calls are ignored.
 */
public final class AdInitializer {

    public static volatile String appId;
    public static Context appContext;

    public static synchronized void init(Context context, String id) {
        if (appId != null || context == null) {
            return;
        }
        appContext = context.getApplicationContext();
        appId = id;
    }

    public static void initialize(Context context, String id) {
        init(context, id);
    }
}
