/*
 * Android and JSON helpers. All but dpToPx catch failures or check for a null context, and they
 * return a fallback such as false, an empty map, null or -1.
 */
package ads.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SdkUtils {
    public static boolean hasPermission(String permission, Context context) {
        try {
            // 0 is PackageManager.PERMISSION_GRANTED. A null context throws inside the try and
            // gives false.
            return context.getPackageManager().checkPermission(permission, context.getPackageName()) == 0;
        } catch (Exception unused) {
            return false;
        }
    }

    public static Map<String, Object> jsonToMap(String str) {
        HashMap hashMap = new HashMap();
        try {
            JSONObject jSONObject = new JSONObject(str);
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                // opt keeps values raw, so nested values stay JSONObject or JSONArray, and
                // unparsable input yields an empty map.
                hashMap.put(next, jSONObject.opt(next));
            }
        } catch (Exception unused) {
        }
        return hashMap;
    }

    public static String[] jsonArrayToStrings(JSONArray jSONArray) {
        if (jSONArray == null) {
            return null;
        }
        try {
            String[] strArr = new String[jSONArray.length()];
            for (int i = 0; i < jSONArray.length(); i++) {
                strArr[i] = jSONArray.optString(i);
            }
            return strArr;
        } catch (Exception unused) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. No active network gives
            // false.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
        } catch (Exception unused) {
            return false;
        }
    }

    public static int dpToPx(Context context, float f) {
        // Adding 0.5 before truncating rounds to the nearest pixel for positive sizes: 10dp at
        // density 2.75 gives 27.5 + 0.5, so 28.
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static int getAnythinkResId(Context context, String name, String type) {
        if (context != null) {
            // getIdentifier returns 0 when no resource named "anythink_" plus name exists, which
            // differs from the -1 for a null context.
            return context.getResources().getIdentifier("anythink_".concat(name), type, context.getPackageName());
        }
        return -1;
    }
}
