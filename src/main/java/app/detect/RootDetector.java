/*
 * Runs a chain of root checks and returns 1001 at the first hit, or 0 if none fires. In order, it
 * checks build tags, a system property read by reflection, and a file looked up in every search
 * path directory, falling back to running a command. It then looks for a second file in those
 * directories, and finally checks whether any listed package is installed. Each check is reached
 * only when all earlier ones are negative.
 */
package app.detect;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import app.util.StringDecoder;

public class RootDetector {

    public final static String[] searchPaths = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),

            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),

            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")};

    public final static String[] rootPackages = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")};
    /**
     * 判断设备是否有ROOT权限，检测到返回1001，否则返回0
     */
    public static int isRooted(final Context context) {

        // 检测Build.TAGS
        String buildTags = Build.TAGS;
        if (buildTags != null && buildTags.contains(StringDecoder.decode(""))) {
            return 1001;
        }

        // 通过SystemProperties读取系统属性
        String key = StringDecoder.decode("");
        String ro;
        try {
            // The property is read by reflecting on a static getter. A missing class or method, or
            // any other failure, leaves ro null, so this check is skipped rather than failing.
            Object value = Class.forName(StringDecoder.decode(""))
                    .getMethod(StringDecoder.decode(""), String.class)
                    .invoke(null, key);
            if (value != null) {
                ro = (String) value;
            } else {
                ro = null;
            }
        } catch (Exception e) {
            ro = null;
        }
        if (ro != null && StringDecoder.decode("").equals(ro)) {
            return 1001;
        }

        boolean suPathExist;
        // The command runs only when the file is absent from every search path. One readable
        // output line counts as detection, while no output or any exception counts as none.
        if (!existsInSearchPaths(StringDecoder.decode(""))) {
            Process process = null;
            try {
                // 执行命令，能读到一行输出则视为检测到
                process = Runtime.getRuntime().exec(new String[]
                        {StringDecoder.decode(""), StringDecoder.decode("")});
                // readLine waits for the first line or end of stream, and the process is destroyed
                // on both the success and exception paths.
                String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
                // 销毁进程
                process.destroy();
                suPathExist = line != null;
            } catch (Exception e) {
                // 销毁进程
                if (process != null) {
                    process.destroy();
                }
                suPathExist = false;
            }
        } else {
            // 在Searchpaths中搜索到
            suPathExist = true;
        }
        if (!suPathExist) {
            if (!existsInSearchPaths(StringDecoder.decode(""))) {

                //通过Root软件包列表判断设备有无root
                PackageManager packageManager = context.getPackageManager();
                // 从已知的Root软件包列表中主动匹配
                for (String pkgName : rootPackages) {
                    try {
                        // getApplicationInfo throws NameNotFoundException for an absent package,
                        // so a returned non-null info means the package is installed.
                        ApplicationInfo info = packageManager.getApplicationInfo(pkgName, 0);
                        if (info != null) {
                            // 已检测到Root权限
                            return 1001;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // 包不存在，继续检测下一个包名
                    }
                }
            } else {
                // 在Searchpaths中搜索到
                return 1001;
            }
        } else {
            return 1001;
        }
        //以上都未检测到root权限
        return 0;
    }

    /**
     * True if the named file exists under any search path directory, checking in array order and
     * stopping at the first match.
     */
    public static boolean existsInSearchPaths(String file) {
        for (String path : searchPaths) {
            if (new File(path, file).exists()) {
                return true;
            }
        }
        return false;
    }
}
