/*
 * Helpers for cleaning features: package lookups through the module's shared context, file age and
 * hidden-directory checks, recursive deletion, size formatting, a junk scan and icon binding for
 * file rows. scanJunkFiles walks a tree, calling isFileOlderThan on directories and adding file
 * counts and bytes into a SecondJunkInfo. Failures in package and storage queries are mostly
 * caught and turned into a default of true, false or an empty string.
 */
package app.util2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solroto.clean.CleanModule;
import com.solroto.clean.ui.main.bean.SecondJunkInfo;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.util.StringDecoder;


import com.bumptech.glide.request.RequestOptions;

public class FileUtils {

    /**
     * Holds four decoded entries. formatSizeUnit uses only the array's length, dividing once per
     * entry after the first.
     */
    public static String[] sizeUnits = {
        StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode("")};

    public static boolean isSystemApp(String pkgName) {
        // Starts as true, so a package that cannot be looked up, or any other exception, is
        // reported as a system app.
        boolean isSystemApp = true;
        try {
            PackageInfo pkgInfo = CleanModule.getContext().getPackageManager().getPackageInfo(pkgName, 0);
            // A non-zero FLAG_SYSTEM bit in the application flags marks the app as a system app.
            isSystemApp = (pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0;
        } catch (Exception ignored) {
        }
        return isSystemApp;
    }

    //判断文件是否早于指定天数（仅比较同一年内）
    public static boolean isFileOlderThan(File file, int day) {
        if (!file.exists()) {
            return false;
        }
        try {
            long modifiedTime = file.lastModified();
            String timePattern = DateHelper.timePattern;
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(System.currentTimeMillis()));
            Calendar ca = Calendar.getInstance();
            ca.setTime(new Date(modifiedTime));
            // True only when both dates are in the same year and the modification day is more than
            // day days before today. With today on day 100 and day 7, day 92 gives -8 < -7 and
            // returns true, while day 93 gives -7 and returns false. A file from an earlier year
            // returns false.
            return ca.get(Calendar.YEAR) == cal.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) - cal.get(Calendar.DAY_OF_YEAR) < 0 - day;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 递归删除目录下的所有文件及子目录下所有文件
     *
     * @param fileOrDirectory 目录名
     * @return true：删除成功
     */
    public static boolean deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory == null) {
            return false;
        }
        // A path that is already gone counts as deleted.
        if (!fileOrDirectory.exists()) {
            return true;
        }
        if (fileOrDirectory.isDirectory()) {
            File[] child = fileOrDirectory.listFiles();
            if (child != null && child.length > 0) {
                for (File temp : child) {
                    // Children go first because File.delete fails on a non-empty directory. Their
                    // results are ignored, so any child left behind shows up as a false return
                    // from the final delete.
                    deleteRecursively(temp);
                }
            }
        }
        return fileOrDirectory.delete();
    }

    //按 1024 进制计算单位的级数，再换算文件大小
    public static String formatSize(long size) {
        // Zero and negative sizes return a decoded constant before the logarithm, which is
        // undefined for them.
        if (size <= 0) {
            return StringDecoder.decode("");
        }
        String[] units = new String[]{
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode("")};
        // The base-1024 logarithm, truncated to an int, picks the unit index. For example, 1536
        // bytes gives about 1.06, so index 1, and 1536 / 1024 = 1.5 is printed with units[1]. The
        // units array has five entries, so sizes must stay below 1024^5 bytes.
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(""));
        // HALF_DOWN rounds exact ties toward zero.
        df.setRoundingMode(RoundingMode.HALF_DOWN);
        return df.format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * 获取手机外部空间仍有剩余的大小
     */
    public static String getExternalFreeSpace() {
        // Stays empty when the storage query throws.
        String result = "";
        try {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            // Divides free bytes by 1024^3 in float, so 5368709120 bytes becomes 5.0 before
            // formatting.
            float free = stat.getFreeBytes() / (1024F * 1024F * 1024F);
            DecimalFormat df = new DecimalFormat(StringDecoder.decode(""));
            result = df.format(free);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 文件大小单位转换
     */
    public static String formatSizeUnit(float result) {
        // Divides once for each unit after the first, three times for four entries, so 3221225472
        // becomes 3.0.
        for (int i = 1; i < sizeUnits.length; i++) {
            result /= 1024;
        }

        // Locale.ENGLISH keeps the output independent of the device locale.
        return String.format(Locale.ENGLISH, StringDecoder.decode(""), result);
    }

    /**
     * 获取手机外部空间的大小
     */
    public static String getExternalTotalSpace() {
        String result;
        try {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            // Applies the same 1024^3 division as getExternalFreeSpace, but to total bytes.
            float total = stat.getTotalBytes() / (1024F * 1024F * 1024F);
            DecimalFormat df = new DecimalFormat(StringDecoder.decode(""));
            result = df.format(total);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * 判断应用是否已安装
     */
    public static boolean isAppInstalled(String packageName) {
        // Only NameNotFoundException is caught, which maps an unknown package to false; any other
        // exception reaches the caller.
        PackageInfo packageInfo = null;
        try {
            packageInfo = CleanModule.getContext().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageInfo != null;
    }

    public static boolean isInHiddenDirectory(File path) {
        // Walks up through parent path strings and tests only the ancestors, never the file
        // itself. A root, or a relative name with no separator, has no parent and ends the walk
        // with false.
        if (path.getParent() != null) {
            File parentPath = new File(path.getParent());
            if (parentPath.isHidden()) {
                return true;
            }
            return isInHiddenDirectory(parentPath);
        } else {
            return false;
        }
    }

    public static void scanJunkFiles(SecondJunkInfo mJunkInfo, File filePath) {
        File file = filePath;

        File[] files = file.listFiles();
        // listFiles returns null for a non-directory or on an I/O error, which ends this branch of
        // the scan.
        if (files == null) {
            return;
        }

        for (File f : files) {
            // Every branch, including the final else, recurses into f. The name and age tests only
            // choose a branch, so each subdirectory is scanned either way.
            if (f.isDirectory()) {
                //可以添加很多文件规则
                if (f.getName().contains(StringDecoder.decode("")) && isFileOlderThan(f, 7)) {
                    scanJunkFiles(mJunkInfo, f);
                } else if (f.getName().contains(StringDecoder.decode(""))
                    && (isFileOlderThan(f, 7))) {
                    scanJunkFiles(mJunkInfo, f);
                } else if (f.getName().contains(StringDecoder.decode(""))
                    && (isFileOlderThan(f, 3))) {
                    scanJunkFiles(mJunkInfo, f);
                } else if (f.getName().contains(StringDecoder.decode(""))
                    && (isFileOlderThan(f, 7))) {
                    scanJunkFiles(mJunkInfo, f);
                }
                else {
                    try {
                        scanJunkFiles(mJunkInfo, f);
                    } finally {
                    }
                }
            } else {
                // Only non-directory entries are counted. Totals add to whatever mJunkInfo already
                // holds, so the caller must reset it to start from zero.
                mJunkInfo.setFilesCount(mJunkInfo.getFilesCount() + 1);
                mJunkInfo.setGarbageSize(mJunkInfo.getGarbageSize() + f.length());
            }

        }
    }

    public static void setFileIcon(ImageView iv, File file) {
        if (iv == null || file == null)
            return;

        // Suffix groups are tested in order on the lower-cased absolute path, and the first match
        // wins. Each matched group maps to one fixed drawable resource.
        if (file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))
            || file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))
            || file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))
            || file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))
            || file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))
            || file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))
            || file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))
            || file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))
            || file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))
        ) {
            iv.setImageResource(2131558527);
        } else if (file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))
            || file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))) {
            iv.setImageResource(2131231361);
        } else if (file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))) {
            iv.setImageResource(2131231363);
        } else if (file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))
            || file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))) {
            iv.setImageResource(2131231365);
        } else if (file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))
            || file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))) {
            iv.setImageResource(2131231367);
        } else if (file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))
            || file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))) {
            iv.setImageResource(2131231366);
        } else if (file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))
            || file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))
            || file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))
            || file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))) {
            iv.setImageResource(2131558531);
        } else if (file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))
            || file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))
            || file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))
            || file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))
            || file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))
            || file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))
            || file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))
            || file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))
            || file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))
            || file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))
            || file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))
            || file.getAbsolutePath().toLowerCase().endsWith(StringDecoder.decode(""))
        ) {
            // The last two groups load the file itself through Glide, centre-cropped, with the
            // path prefixed by a decoded string and one resource used as both placeholder and
            // error image.
            RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(2131231364)
                .error(2131231364);
            // Clears any tag, such as the path ImageLoader.load stores, because Glide keeps its
            // request in the view tag.
            iv.setTag(null);
            // The module context ties the request to the application lifecycle rather than to a
            // screen.
            Glide.with(CleanModule.getContext()).load(StringDecoder.decode("") + file.getAbsolutePath()).apply(options).into(iv);
        } else {
            RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(2131231362)
                .error(2131231362);
            iv.setTag(null);
            Glide.with(CleanModule.getContext()).load(StringDecoder.decode("") + file.getAbsolutePath()).apply(options).into(iv);
        }
    }

}
