package ads.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK version each ad network reported, by network type.
 */
public final class SdkVersionRecorder {

    public static final Map<Integer, String> versions = new ConcurrentHashMap<>();

    public static void record(int networkType, String sdkVersion) {
        if (sdkVersion != null) {
            versions.put(networkType, sdkVersion);
        }
    }
}
