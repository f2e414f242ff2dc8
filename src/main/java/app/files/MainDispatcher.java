/*
 * Static helpers that measure and delete single files or whole folder trees by path, walking
 * folders recursively.
 */
package app.files;

import java.io.File;

// File operations of the short-video cache clean.
public class MainDispatcher {
    /**
     * A null path counts as missing instead of throwing.
     */
    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static long folderSize(String path) {
        return sizeOf(new File(path));
    }

    public static long sizeOf(String path) {
        return sizeOf(new File(path));
    }

    /**
     * A file counts its own length and a folder sums all its descendants. A missing or unreadable
     * folder, where listFiles is null, counts as 0.
     */
    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += sizeOf(f);
            }
        }
        return size;
    }

    public static boolean delete(String path) {
        return delete(new File(path));
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty folder. The result
     * reports only whether the top entry was removed; failures on children are ignored.
     */
    private static boolean delete(File file) {
        if (!file.exists()) {
            return false;
        }
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                delete(f);
            }
        }
        return file.delete();
    }
}
