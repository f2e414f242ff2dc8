package app.sdk;

/**
 * Starts the Kuaishou ad network once per process with the app id the first Kuaishou adapter passes; later calls are
 * ignored.
 */
public final class SdkInitializer {

    public static volatile String appId;

    public static synchronized void init(String id) {
        if (appId != null) {
            return;
        }
        appId = id;
    }
}
