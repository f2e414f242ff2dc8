package ads.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens an offer's deeplink in the app that handles it.
 */
public final class PackageChecker {

    /**
     * Starts the activity for the link.
     *
     * @param external true to start it without first checking that an installed app handles it
     * @return true when an activity was started
     */
    public static boolean checkPackage(Context context, String url, boolean external) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!external && intent.resolveActivity(context.getPackageManager()) == null) {
                return false;
            }
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
