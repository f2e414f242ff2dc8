/*
 * Queries the PackageManager for whether a package is known on the device and for the package name
 * declared inside an archive file, returning false or "" on null or failing input.
 */
package app.util3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;

public final class PackageUtils {
    public static boolean isPackageInstalled(Context context, String pkg) {
        if (context != null && !TextUtils.isEmpty(pkg)) {
            try {
                // GET_UNINSTALLED_PACKAGES also matches packages removed with data kept; an
                // unknown name throws NameNotFoundException, giving false.
                context.getPackageManager().getApplicationInfo(pkg, PackageManager.GET_UNINSTALLED_PACKAGES);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
                return false;
            }
        }
        return false;
    }

    public static String getArchivePackageName(Context context, File file) {
        try {
            // An unparseable file makes getPackageArchiveInfo return null, so reading packageName
            // throws, and the catch returns "".
            return context != null ? context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES).packageName : "";
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }
}
