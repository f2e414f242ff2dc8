/*
 * Tests whether a file exists at a path, for ApkDownloadManager.hasApk.
 */
package app.download;

import java.io.File;

public final class FileUtils {
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }
}
