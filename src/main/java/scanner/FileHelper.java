package scanner;

import android.content.pm.PackageManager;

import com.solroto.clean.CleanModule;

import java.io.File;

// File helpers of the junk clean: deletes a junk file or folder, checks an installer's package is installed.
public class FileHelper {

    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete();
    }

    public static boolean isInstalled(String packageName) {
        if (packageName == null) {
            return false;
        }
        try {
            CleanModule.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
