package app.query;

import android.app.Activity;
import android.os.Environment;

import java.io.File;

/**
 * Adds up the size in bytes of the files under a folder. A relative path is taken from the root of
 * external storage; maxDepth limits how many folder levels are entered (-1: no limit).
 */
public final class SizeQuery {

    public Long query(Activity activity, String path, int maxDepth) {
        if (path == null) {
            return 0L;
        }
        File root = new File(path);
        if (!root.isAbsolute()) {
            File base = Environment.getExternalStorageDirectory();
            if (base == null && activity != null) {
                base = activity.getExternalFilesDir(null);
            }
            root = new File(base, path);
        }
        return sizeOf(root, maxDepth);
    }

    private long sizeOf(File file, int depth) {
        if (!file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        if (depth == 0) {
            return 0L;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return 0L;
        }
        long total = 0L;
        for (File child : children) {
            total += sizeOf(child, depth < 0 ? -1 : depth - 1);
        }
        return total;
    }
}
