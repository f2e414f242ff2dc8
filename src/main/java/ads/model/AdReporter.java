package ads.model;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import ads.loader.SessionManager;
import ads.loader.UploadDataController;
import ads.util.PrefsUtils;

/**
 * Mediation-wide switches and the log of ad actions (load, show, isready per placement and format) written when the
 * network log is on; reportChoice stores the user's data upload level.
 */
public final class AdReporter {

    public static boolean networkLogDebug = false;

    public static boolean isDebug() {
        return networkLogDebug || SessionManager.getInstance().isTestOrDebug();
    }

    public static boolean isEnabled() {
        return networkLogDebug;
    }

    public static void report(String placementId, String format, String action, String result, String reason) {
        if (!isDebug()) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("placementId", placementId);
            json.put("adType", format);
            json.put("action", action);
            json.put("result", result);
            json.put("reason", reason);
            Log.i("anythink", json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the upload level the user chose (0 personalized, 1 non-personalized) for later requests.
     */
    public static void reportChoice(Context context, int level) {
        if (context == null) {
            return;
        }
        PrefsUtils.putIntPref(context.getApplicationContext(), "anythink_sdk", "UPLOAD_DATA_LEVEL", level);
        UploadDataController.getInstance(context).uploadLevel = level;
    }
}
