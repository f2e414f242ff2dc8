/*
 * Chooses a download directory and builds per-URL file paths inside it. getDownloadDirPath tries
 * the app's external files dir, then a per-package folder on shared storage when write permission
 * is granted and space allows, then the internal files dir. createWritableDir checks a candidate
 * by making and deleting a random child directory. The context is looked up again from the
 * SessionManager singleton on each call.
 */
package app.util3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.UUID;

import app.text.TextBuilder;

import ads.loader.SessionManager;

import ads.util.HashUtil;

public final class DownloadDirUtils {
    /**
     * Returns null only when no context is found; every other path ends with a directory, and the
     * internal fallback gets no write check.
     */
    public static String getDownloadDirPath() {
        Context context = getAppContext();
        if (context == null) {
            return null;
        }
        File dirFile = null;
        try {
            // The probe tests the external files dir itself; the anythink_myoffer_download child
            // is only named here, not created.
            File cacheFile = getAppContext().getExternalFilesDir(null);
            if (cacheFile != null) {
                File contextWritableDir = createWritableDir(cacheFile);
                if (contextWritableDir != null) {
                    dirFile = new File(contextWritableDir, "anythink_myoffer_download");
                }
            }
        } catch (Throwable e) {
            // falls back to external storage or the internal files dir below
        }
        if (dirFile == null) {
            Context appContext1 = getAppContext();
            boolean hasSDPermission = false;
            try {
                if (appContext1 != null) {
                    PackageManager pm = appContext1.getPackageManager();
                    // A result of 0 equals PackageManager.PERMISSION_GRANTED; any failure leaves
                    // the flag false, so shared storage is skipped.
                    hasSDPermission = pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", appContext1.getPackageName()) == 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (hasSDPermission) {
                // The probe's mkdirs also creates this per-package folder and its parents, and
                // they remain after the probe is deleted.
                dirFile = createWritableDir(new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "anythink_myoffer_download" + File.separator + getAppContext().getPackageName()));
                long availableSize = 0;
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    StatFs statFs;
                    try {
                        statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                        // Casting before multiplying keeps the product in long: 30,000 blocks of
                        // 4096 bytes give 122,880,000, above the 104,857,600 limit.
                        availableSize = (long) statFs.getAvailableBlocks() * (long) statFs.getBlockSize();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (Error error) {

                    }
                }
                // external storage is only used with more than 100 MB free
                if (availableSize <= 100 * 1024 * 1024) {
                    // Also reached when storage is unmounted or StatFs throws, because
                    // availableSize then stays 0.
                    dirFile = null;
                }

            }
        }
        if (dirFile == null) {
            dirFile = new File(getAppContext().getFilesDir().getAbsoluteFile() + File.separator + "anythink_myoffer_download");
        }
        return dirFile.getAbsolutePath();
    }

    public static Context getAppContext() {
        Context context = null;
        try {
            // Any exception, such as a null session context, is caught and yields null, which
            // getDownloadDirPath treats as no directory.
            context = SessionManager.getInstance().context.getApplicationContext();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return context;
    }

    public static String getDownloadFilePath(String url) {
        String dirPath = getDownloadDirPath();
        if (dirPath != null) {
            // The file name is HashUtil.hash of the URL; a null directory makes the method return
            // null.
            return TextBuilder.newBuilder(dirPath).append(File.separator).append(HashUtil.hash(url)).toString();
        }

        return null;
    }

    public static File createWritableDir(File dir) {
        // A random UUID name keeps the probe from hitting an existing entry; a leftover one is
        // deleted first.
        File testFile = new File(dir, "" + UUID.randomUUID());
        if (testFile.exists()) {
            testFile.delete();
        }
        // mkdirs is true only if it created the probe, proving the location writable; delete then
        // removes only the probe.
        boolean rlt = testFile.mkdirs();
        if (rlt) {
            testFile.delete();
            return dir.getAbsoluteFile();
        } else {
            return null;
        }
    }
}
