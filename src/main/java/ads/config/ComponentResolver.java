/*
 * Loads the ad configuration for the current session's app id.
 */
package ads.config;

import ads.config2.AdConfig;
import ads.config2.AdConfigManager;

import ads.loader.SessionManager;

public final class ComponentResolver {
    public static AdConfig resolve(AdConfigManager manager) {
        // The app id comes from the SessionManager singleton at call time, so the result follows
        // whichever session is active then.
        return manager.loadConfig(SessionManager.getInstance().getAppId());
    }
}
