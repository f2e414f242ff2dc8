/*
 * Holds the external storage root path, computed once when the class first loads.
 */
package ads.config;

import android.os.Environment;

import java.io.File;

public class LogPaths {

    public static String logDirPath = "";

    static {

        logDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();

        // Constructing a File only builds a path object; nothing is created on disk.
        new File(logDirPath + "CMLog.txt");
    }
}
