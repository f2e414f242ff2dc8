package app.util2;

import android.text.TextUtils;

import java.io.File;

// Turns a junk-rule path from the path database into a path relative to external storage.
public class HeaderStore {
    public static String convertPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        String result = path.trim().replace('\\', File.separatorChar);
        while (result.startsWith(File.separator)) {
            result = result.substring(1);
        }
        return result;
    }
}
