/*
 * Decides whether data may be uploaded by combining a stored upload level, read from shared
 * preferences with a default of 2, with the report settings of the current ad config. A single
 * instance is created lazily under the class lock. It also holds the map of placement indices that
 * ReportTask has already handled.
 */
package ads.loader;

import ads.config.ComponentResolver;
import ads.config2.AdConfig;
import ads.config2.AdConfigManager;
import ads.util.PrefsUtils;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public final class UploadDataController {

    public static UploadDataController instance;

    public Context appContext;
    public int uploadLevel;
    public ConcurrentHashMap<Integer, Boolean> reportedPlacements;

    public UploadDataController(Context context) {
        this.uploadLevel = 2;
        this.reportedPlacements = new ConcurrentHashMap(5);
        if (context != null) {
            this.appContext = context.getApplicationContext();
        }
        // appContext stays null when context is null, and the preference read then receives that
        // null context.
        this.uploadLevel = PrefsUtils.getIntPref(appContext, "anythink_sdk", "UPLOAD_DATA_LEVEL", 2);
    }

    public static synchronized UploadDataController getInstance(Context context) {
        if (instance == null) {
            // Only the first call's context is used. Later calls return the same instance whatever
            // context they pass.
            instance = new UploadDataController(context);
        }
        return instance;
    }

    public boolean canUploadData() {
        boolean allowed = true;
        AdConfig config = ComponentResolver.resolve(AdConfigManager.getInstance(this.appContext));
        // Without a usable config, only upload level 1 blocks uploading.
        if (config == null || config.disabled) {
            if (this.uploadLevel == 1) {
                allowed = false;
            }
            return allowed;
        }
        int reportLevel = config.reportLevel;
        if (reportLevel == 0) {
            return true;
        }
        // When the config opts in with useCustomLevel 1, its customLevel replaces the stored
        // level, and uploading is allowed only when the chosen level is 0. For example,
        // reportLevel 1, stored level 2 and useCustomLevel 0 keep level 2, so the result is false.
        int customLevel = this.uploadLevel;
        if (config.useCustomLevel == 1) {
            customLevel = config.customLevel;
        }
        return !(customLevel != 0);
    }

    public boolean canUploadWithLevel() {
        boolean allowed = true;
        AdConfig config = ComponentResolver.resolve(AdConfigManager.getInstance(this.appContext));
        if (config == null || config.disabled) {
            if (this.uploadLevel == 1) {
                allowed = false;
            }
            return allowed;
        } else if (this.uploadLevel == 2) {
            return !(config.reportLevel != 0);
        } else {
            if (config.useCustomLevel == 1) {
                return config.customLevel == 0;
            } else if (this.uploadLevel == 0) {
                return true;
            } else {
                if (config.reportLevel == 0) {
                    return true;
                }
                return false;
            }
        }
    }

    public boolean isReported(int index) {
        // A missing entry counts as not reported.
        return this.reportedPlacements.get(index) != null && this.reportedPlacements.get(index).booleanValue();
    }
}
