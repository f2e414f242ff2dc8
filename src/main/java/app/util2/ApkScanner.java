/*
 * Walks a file tree depth-first, parses each matching archive with PackageManager and records its
 * icon, package name, version, size and install state in the static apkFileList. The constructor
 * clears that static list and creates a fresh per-instance path map, so building a new scanner
 * wipes results gathered by any earlier one. collectApkFiles is then called with a root and
 * recurses on its own. The path map is keyed by absolute path, so a path scanned twice yields one
 * entry.
 */
package app.util2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.solroto.clean.model.ApkFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.util.StringDecoder;

public class ApkScanner {

    public Context context;
    public LinkedHashMap<String, String> pathToPackage;

    /**
     * Static, so every scanner instance appends to and clears the same list.
     */
    public static List<ApkFileInfo> apkFileList = new ArrayList<>();

    public ApkScanner(Context context) {
        pathToPackage = new LinkedHashMap<>();
        pathToPackage.clear();
        apkFileList.clear();
        this.context = context;
    }


    /*扫描文件的路径*/
    public void collectApkFiles(File fileOrDirectory) {
        if (fileOrDirectory.isFile()) {
            //是APK文件
            String fileName = fileOrDirectory.getName();
            ApkFileInfo apkFileInfo = new ApkFileInfo();
            // Only names whose lowercased form ends with the decoded suffix are parsed; other
            // files are skipped without any record.
            if (fileName.toLowerCase().endsWith(StringDecoder.decode(""))) {
                String pathApk = fileOrDirectory.getAbsolutePath();
                PackageManager pm = context.getPackageManager();
                PackageInfo packageInfo = pm.getPackageArchiveInfo(pathApk, PackageManager.GET_ACTIVITIES);
                // Files the package manager cannot parse as an archive return here and add
                // nothing.
                if (packageInfo == null) {
                    return;
                }
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                // Pointing both source paths at the archive lets loadIcon read resources from the
                // file itself rather than from an installed copy.
                applicationInfo.sourceDir = pathApk;
                applicationInfo.publicSourceDir = pathApk;

                Drawable icon = applicationInfo.loadIcon(pm);
                apkFileInfo.setApk_icon(icon);
                String packageName = packageInfo.packageName;
                apkFileInfo.setPackageName(packageName);
                apkFileInfo.setFilePath(fileOrDirectory.getAbsolutePath());
                apkFileInfo.setVersionName(packageInfo.versionName);
                int versionCode = packageInfo.versionCode;
                apkFileInfo.setVersionCode(versionCode);
                List<PackageInfo> packList = pm.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);

                // Install state: 0 means an installed package matched with an equal or higher
                // versionCode, 2 means the archive's versionCode is higher, and 1 means no
                // installed package matched. For example, archive 12 against installed 10 gives 2.
                int isInstall=0;

                int i = 0;
                for (; i < packList.size(); i++) {
                    PackageInfo packInfo = packList.get(i);
                    String inPackName = packInfo.packageName;
                    int inPackVersionCode = packInfo.versionCode;

                    if (packageName.endsWith(inPackName)) {
                        if (versionCode <= inPackVersionCode) {
                            Log.i(StringDecoder.decode(""), StringDecoder.decode(""));

                            break;
                        } else if (versionCode > inPackVersionCode) {
                            Log.i(StringDecoder.decode(""), StringDecoder.decode(""));

                            isInstall=2;
                            break;
                        }
                    }
                }
                // 没有匹配到已安装的包
                if (i == packList.size()) {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                    isInstall = 1;
                }

                // Both breaks leave i below the list size, so state 1 is set only when the loop
                // ran to the end.
                apkFileInfo.setInstalled(isInstall);

                apkFileInfo.setPackageInfo(packageInfo);
                apkFileInfo.setApkSize(fileOrDirectory.length());
                // A path seen again is ignored, keeping its first record.
                if (!pathToPackage.containsKey(apkFileInfo.getFilePath())) {
                    pathToPackage.put(apkFileInfo.getFilePath(), apkFileInfo.getPackageName());
                    apkFileList.add(apkFileInfo);
                }
            }
        } else {
            // listFiles returns null for unreadable directories or non-directories, and those are
            // skipped; an empty directory adds nothing.
            File[] subFiles = fileOrDirectory.listFiles();
            if (subFiles != null && subFiles.length > 0) {
                for (File subFile : subFiles) {
                    collectApkFiles(subFile);
                }
            }
        }
    }
}
