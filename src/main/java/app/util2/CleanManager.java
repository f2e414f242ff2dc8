/*
 * Scans the device for reclaimable items and returns them as FirstJunkInfo groups holding
 * SecondJunkInfo children. The groups cover four kinds of item: per-package cache and ad files
 * found through path rules in AppHolder.pathDatabase, leftover files of packages that are no
 * longer installed, running processes or services with their PSS memory, and APK archives listed
 * by a content provider. The constructor resolves the system services, reads a whitelist and
 * pathDataMap from preferences, and fills the static installedApplications list that getMemoryJunk
 * searches later. packageInfos is loaded lazily by the first scan that needs it and then reused.
 * Every scan reports progress through the optional listener field, which must be set before a scan
 * starts to receive onPackageScanned and onSizeFound. getJunkList chooses a memory strategy by SDK
 * level, and the short methods near the end forward to the main scans under other names.
 */
package app.util2;

import ads.core.CoroutineUtils;

import app.clean.anim.PrefsHelper;
import app.clean.listeners.SharedPrefsUtil;
import app.clean.task2.SortComparator;
import app.click2.StringAppender;
import app.net2.AppUtils;
import app.process.ProcessSnapshot;
import app.process.model.ProcessEntry;
import app.state.AppHolder;
import app.strings2.StringLists;
import app.text.TextBuilder;
import kotlin.Pair;
import app.util.StringDecoder;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.google.gson.Gson;
import com.solroto.clean.CleanModule;
import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.model.path.AppPath;
import com.solroto.clean.model.path.UninstallList;
import com.solroto.clean.ui.main.bean.AppMemoryInfo;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.PathData;
import com.solroto.clean.ui.main.bean.SecondJunkInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CleanManager {
    /**
     * Assigned once in the constructor from CleanModule.getContext(), and used later for system
     * services, resources, string lookups and the content resolver.
     */
    public Context context;

    /**
     * Package names read once in the constructor; getMemoryJunk and getRunningServiceJunk drop any
     * entry whose package matches one of them exactly.
     */
    public final Set<String> whitelist;
    /**
     * Loaded lazily by scanJunk, scanUninstalled and getRecentUsageJunk through
     * loadInstalledPackages, then shared, so packages installed after the first scan are not seen
     * by this instance.
     */
    public List<PackageInfo> packageInfos;
    /**
     * Static list written by each constructor run; getMemoryJunk searches it by process name, and
     * it keeps its previous value when the query throws.
     */
    public static List<ApplicationInfo> installedApplications;
    /**
     * Most recent result of loadInstalledPackages, shared by all instances; it is set to an empty
     * list when the query fails.
     */
    public static List<PackageInfo> installedPackages;

    /**
     * PathData entries keyed by package name, parsed from a JSON preference; scanUninstalled only
     * checks that the map is non-null before it proceeds.
     */
    public HashMap<String, PathData> pathDataMap;
    /**
     * Process and service names are cut at the first occurrence of this value when it appears
     * after index 0, so names such as a process suffix collapse to one package name.
     */
    public static final String separator = StringDecoder.decode("");

    public CleanManager() {
        // context is assigned inside this expression, before the packageManager line below reads
        // it, so the two assignments must stay in this order.
        activityManager = (ActivityManager) (context = CleanModule.getContext())
                .getSystemService(StringDecoder.decode(""));

        packageManager = context.getPackageManager();
        // The whitelist comes from a named preference file through SharedPrefsUtil, and both names
        // are produced by StringDecoder.
        whitelist = SharedPrefsUtil.getStringSet(AppUtils.getPreferences(CleanModule.getContext(),
                StringDecoder.decode("")), StringDecoder.decode(""));
        HashMap<String, PathData> map;
        map = new HashMap<>();
        String key = StringDecoder.decode("");
        // Creates the shared PrefsHelper preferences on first use, so the getString call below
        // never runs on a null reference.
        if (PrefsHelper.prefs == null) {
            PrefsHelper.prefs = AppUtils.getPreferences(context, null);
        }
        String pathData = PrefsHelper.prefs.getString(key, "");
        // PathListType supplies the generic list type for Gson; a missing preference falls back to
        // an empty string, which can parse to null, so the size check below guards the loop.
        List<PathData> pathDataList = new Gson().fromJson(pathData, new PathListType().getType());
        if (pathDataList != null && pathDataList.size() > 0) {
            for (PathData pathData1 : pathDataList) {
                if (pathData1 != null) {
                    try {
                        // When two entries share a package name, the later one replaces the
                        // earlier one in the map.
                        map.put(pathData1.getPackName(), pathData1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        pathDataMap = map;
        if (packageManager != null) {
            try {
                // A failure here is only printed, which leaves the static list as it was before
                // this constructor ran.
                installedApplications = packageManager.getInstalledApplications(8192);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Queries with flag 0 and stores the result in the static field; any exception gives an empty
     * list, so callers can iterate the result without a null check.
     */
    public static List<PackageInfo> loadInstalledPackages() {
        try {
            final Context context = CleanModule.getContext();
            installedPackages = context.getPackageManager().getInstalledPackages(0);
        } catch (Exception e) {
            installedPackages = Collections.emptyList();
        }
        return installedPackages;
    }


    /**
     * Returns the per-app memory groups: on O and later from usage statistics, on N up to O from
     * running services, and below N from the process snapshot, always with size reporting enabled;
     * an exception leaves the empty starting list.
     */
    public ArrayList<FirstJunkInfo> getJunkList() {
        ArrayList<FirstJunkInfo> memoryJunkInfoList = new ArrayList<>();
        try {
            new HashMap<>();
            final int sdk = Build.VERSION.SDK_INT;
            if (sdk >= Build.VERSION_CODES.O) {
                memoryJunkInfoList = getRecentUsageJunk(true);
            } else if (sdk >= Build.VERSION_CODES.N) {
                memoryJunkInfoList = getRunningServiceJunk(context, true);
            } else {
                memoryJunkInfoList = getMemoryJunk(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return memoryJunkInfoList;
    }


    /**
     * Walks the tree depth-first and records only regular files longer than zero bytes, each keyed
     * by absolute path with the same decoded value; for a/x of 10 bytes and a/b/y of 0 bytes, only
     * a/x is recorded, and a path that cannot be listed adds nothing.
     */
    public final void collectFiles(Map<String, String> set, File file) {
        File[] lists = file.listFiles();
        if (lists == null) {
            return;
        }
        if (lists.length > 0) {

            for (File list : lists) {

                if (list.isDirectory()) {
                    collectFiles(set, list);
                } else if (list.length() > 0L) {
                    set.put(list.getAbsolutePath(), StringDecoder.decode(""));
                }
            }
        }
    }

    /**
     * 递归查找文件
     *
     * @param set                   查找出的垃圾存入此集合
     * @param file                  当前检查文件
     */
    public final void collectFilesByType(Map<String, String> set, File file, String packName, AppPath appPathDataBean) {

        // Recurses like collectFiles, but zero-length files are included and the value is a label
        // chosen by the rule's file type.
        File[] lists = file.listFiles();
        if (lists == null) {
            return;
        }
        for (File list : lists) {
            String fileName = list.getName();

            if (list.isDirectory()) {
                collectFilesByType(set, list, packName, appPathDataBean);

            } else {
                String ext = fileName.toLowerCase();
                // File types 0 to 4 each store their own decoded label; any other type adds
                // nothing, so the file is absent from the map and from the result.
                if (appPathDataBean.getFile_type() == 0) {
                    set.put(list.getAbsolutePath(), StringDecoder.decode(""));
                } else if (appPathDataBean.getFile_type() == 1) {
                    set.put(list.getAbsolutePath(), StringDecoder.decode(""));
                } else if (appPathDataBean.getFile_type() == 2) {
                    set.put(list.getAbsolutePath(), StringDecoder.decode(""));
                } else if (appPathDataBean.getFile_type() == 3) {
                    set.put(list.getAbsolutePath(), StringDecoder.decode(""));
                } else if (appPathDataBean.getFile_type() == 4) {
                    set.put(list.getAbsolutePath(), StringDecoder.decode(""));
                }

                // Only files that received a non-empty label are considered here; for rules with
                // clean_type 0 a decoded suffix is appended, and scanJunk later inspects the
                // label's ending to decide each child's checked state.
                if (!TextUtils.isEmpty(set.get(list.getAbsolutePath()))) {
                    if (appPathDataBean.getClean_type() == 0) {
                        set.put(list.getAbsolutePath(), set.get(list.getAbsolutePath()) + StringDecoder.decode(""));
                    }
                }

            }
        }
    }


    /**
     * 计算清理百分比
     */
    public int calculatePercent(ArrayList<FirstJunkInfo> totalSizeList) {
        // Sums the sizes of groups whose package is not in a preference string set; that set is
        // read again on every iteration.
        long totalSize = 0L;
        for (FirstJunkInfo t : totalSizeList) {
            String packName = t.getAppPackageName();
            long tSize = t.getTotalSize();
            Set<String> aSet = AppUtils.getPreferences(CleanModule.getContext(), StringDecoder.decode("")).getStringSet(StringDecoder.decode(""), new HashSet<String>());
            long a = !aSet.contains(packName) ? tSize : 0L;
            totalSize += a;
        }
        // The formatted size is parsed back to a number by stripping a two-character unit suffix;
        // one recognised unit is taken as is, the other is multiplied by 1024, and any other
        // suffix leaves useSize at 0.
        String totalSizeUnit = FileSizes.formatSize(totalSize);

        int useSize = 0;
        totalSizeUnit.endsWith(StringDecoder.decode(""));
        if (totalSizeUnit.endsWith(StringDecoder.decode(""))) {
            useSize = NumberUtils.parseInt(totalSizeUnit.substring(0, totalSizeUnit.length() - 2));
        } else if (totalSizeUnit.endsWith(StringDecoder.decode(""))) {
            useSize = NumberUtils.parseInt(totalSizeUnit.substring(0, totalSizeUnit.length() - 2)) * 1024;
        }
        BigDecimal bigDecimal1 = new BigDecimal(useSize);//已使用数量


        // Only the first line of this file is read, and the token at index 1 after splitting on a
        // decoded separator is taken as the total.
        String memoryInfo = StringDecoder.decode("");
        BufferedReader bufferedReader = null;
        String totalSizeStr = null;
        try {
            FileReader fileReader = new FileReader(memoryInfo);
            bufferedReader = new BufferedReader(fileReader, 8192);

            String line = bufferedReader.readLine();
            String[] strings = line.split(StringDecoder.decode(""));
            totalSizeStr = strings[1];
            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        int memory = 0;
        if (totalSizeStr != null) {
            float fr = Float.valueOf(totalSizeStr);
            // The total is divided by 1024 * 1024 and rounded up; for example, 3,900,000 becomes
            // 3.72 and then 4.
            float g = fr / (1024 * 1024);
            Float oo = new Float(g);
            memory = (int) Math.ceil(oo.doubleValue() );
        }
        // With memory 4 the divisor is 4096; a useSize of 1536 gives 1536 / 4096 = 0.375, which
        // becomes 0.38 below.
        BigDecimal bigDecimal2 = new BigDecimal(memory * 1024);//总的数量

        // The quotient is rounded HALF_UP to two decimal places before it is scaled by 100, so
        // 0.375 returns 38 and the result is always a whole percentage.
        return bigDecimal1.divide(bigDecimal2, 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue();
    }

    /**
     * Below N the icon loads through ApplicationInfo.loadIcon with the stored context's
     * PackageManager; from N on, PackageManager.getApplicationIcon is called with CleanModule's
     * context.
     */
    public final Drawable getAppIcon(ApplicationInfo applicationInfo) {
        Drawable appIcon = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            appIcon = applicationInfo.loadIcon(context.getPackageManager());
        } else {
            appIcon = CleanModule.getContext().getPackageManager().getApplicationIcon(applicationInfo);
        }
        return appIcon;
    }


    /**
     * Builds cache groups from each installed package's path rules, then ad groups from a fixed
     * set of directories, and returns both under CACHE_JUNK and AD_JUNK.
     */
    public HashMap<ScanningResultType, ArrayList<FirstJunkInfo>> scanJunk() {
        //SDCard dir
        ArrayList<FirstJunkInfo> infolist = new ArrayList<>();
        ArrayList<FirstJunkInfo> advertising = new ArrayList<>();
        String filename;
        filename = Environment.getExternalStorageDirectory().getAbsolutePath() + StringDecoder.decode("");
        // Installed packages are loaded only once per instance, and the same list is reused by the
        // other scans.
        if (packageInfos == null) {
            packageInfos = loadInstalledPackages();
        }

        for (PackageInfo packageInfo : packageInfos) {
            String packName = packageInfo.packageName;
            new File(TextBuilder.newBuilder(filename).append(packName).toString());
            new File(StringAppender.appendString(TextBuilder.newBuilder(filename), packName, ""));
            new File(StringAppender.appendString(TextBuilder.newBuilder(filename), packName, ""));
            //缓存
            FirstJunkInfo memoryJunkInfo;
            // Cache group for this package, created with every flag set; it reaches the result
            // only when children raise its total above zero.
            memoryJunkInfo = new FirstJunkInfo();

            memoryJunkInfo.setAppName(getAppName(packageInfo.applicationInfo));
            memoryJunkInfo.setIsthreeLevel(true);
            memoryJunkInfo.setUncarefulIsChecked(true);
            memoryJunkInfo.setGarbageIcon(getAppIcon(packageInfo.applicationInfo));
            memoryJunkInfo.setAllchecked(true);

            memoryJunkInfo.setGarbageType(StringDecoder.decode(""));
            memoryJunkInfo.setAppPackageName(packageInfo.packageName);

            //广告
            FirstJunkInfo advertisingMemoryJunkInfo;
            // Per-package ad group that shares the app's name and icon; it joins AD_JUNK only when
            // its total is positive and its package is not listed.
            advertisingMemoryJunkInfo = new FirstJunkInfo();
            advertisingMemoryJunkInfo.setAppName(getAppName(packageInfo.applicationInfo));
            advertisingMemoryJunkInfo.setGarbageIcon(getAppIcon(packageInfo.applicationInfo));
            advertisingMemoryJunkInfo.setAllchecked(true);
            advertisingMemoryJunkInfo.setGarbageType(StringDecoder.decode(""));
            advertisingMemoryJunkInfo.setAppPackageName(packageInfo.packageName);


            // Progress is reported before the rule lookup, so every installed package counts as
            // scanned, including those that have no rules.
            if (listener != null) {
                listener.onPackageScanned(packageInfo.packageName);
            }
            ArrayList<AppPath> appPathDatas = new ArrayList<>();
            try {

                // A database failure is treated the same as having no rules, and the package is
                // then skipped below; the name and icon above are still loaded for skipped
                // packages.
                List<AppPath> appPathTmps = AppHolder.pathDatabase.cleanPathDao().findByPackageName(packageInfo.packageName);
                if (!Collections2.isCollectionEmpty(appPathTmps)) {
                    appPathDatas.addAll(appPathTmps);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (Collections2.isCollectionEmpty(appPathDatas)) {
                continue;
            }

            // Paths from all rules of this package are merged here; if two rules yield the same
            // path, the label from the later rule wins.
            HashMap<String, String> files = new HashMap<String, String>();

            for (AppPath appPathData : appPathDatas) {
                File file = null;
                String file_path = appPathData.getFile_path();

                // Each rule path is converted through HeaderStore and resolved against the
                // external storage root; an empty conversion skips the rule.
                String fileNew = HeaderStore.convertPath(file_path);
                if (TextUtils.isEmpty(fileNew)) {
                    continue;
                }
                file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + File.separator + fileNew);
                HashMap<String, String> paths;
                paths = new HashMap<String, String>();
                collectFilesByType(paths, file, packageInfo.packageName, appPathData);
                for (Map.Entry<String, String> me : paths.entrySet()) {
                    files.put(me.getKey(),me.getValue());
                }
            }

            // Each collected path becomes one child: a directory is measured with computeDirSize
            // and kept only when it has files and bytes, while a file keeps its own length.
            for (Map.Entry<String, String> me : files.entrySet()) {

                if (new File(me.getKey()).isDirectory()) {
                    File file = new File(me.getKey());
                    final SecondJunkInfo secondJunkInfo = new SecondJunkInfo();
                    //递归统计垃圾文件
                    computeDirSize(secondJunkInfo, file);
                    if (secondJunkInfo.getFilesCount() > 0 && secondJunkInfo.getGarbageSize() > 0) {
                        secondJunkInfo.setGarbageName(me.getValue());
                        secondJunkInfo.setFilecatalog(me.getKey());
                        // A child starts checked when its label is empty or lacks the decoded
                        // ending; otherwise it starts unchecked and the group's careful flag is
                        // cleared.
                        if (TextUtils.isEmpty(me.getValue()) || !me.getValue().endsWith(StringDecoder.decode(""))) {

                            secondJunkInfo.setChecked(true);
                        } else {
                            secondJunkInfo.setChecked(false);
                            memoryJunkInfo.setCarefulIsChecked(false);
                        }
                        secondJunkInfo.setPackageName(packageInfo.packageName);
                        secondJunkInfo.setGarbagetype(StringDecoder.decode(""));
                        memoryJunkInfo.addSecondJunk(secondJunkInfo);

                        long tSize = 0;
                        // Running total of the group; for example, children of 2,048 and 1,024
                        // bytes bring it to 3,072.
                        tSize = memoryJunkInfo.getTotalSize() + secondJunkInfo.getGarbageSize();

                        memoryJunkInfo.setTotalSize(tSize);
                        if (listener != null) {
                            // No size is reported for packages in StringLists, which matches their
                            // exclusion from the result below, so the reported sizes agree with
                            // the listed groups.
                            if (!StringLists.getNames().contains(memoryJunkInfo.getAppPackageName()))
                                listener.onSizeFound(secondJunkInfo.getGarbageSize());
                        }
                    }

                } else if (new File(me.getKey()).isFile()) {
                    File file = new File(me.getKey());
                    final SecondJunkInfo secondJunkInfo = new SecondJunkInfo();
                    // The file is checked again because it may have been removed between
                    // collection and this pass.
                    if (file.exists()) {
                        secondJunkInfo.setFilecatalog(file.getAbsolutePath());
                        if (TextUtils.isEmpty(me.getValue()) || !me.getValue().endsWith(StringDecoder.decode(""))) {
                            secondJunkInfo.setChecked(true);
                        } else {
                            secondJunkInfo.setChecked(false);
                            memoryJunkInfo.setCarefulIsChecked(false);
                        }
                        secondJunkInfo.setPackageName(packageInfo.packageName);
                        secondJunkInfo.setGarbagetype(StringDecoder.decode(""));
                        secondJunkInfo.setGarbageSize(file.length());

                        memoryJunkInfo.addSecondJunk(secondJunkInfo);

                        long tSize = 0;
                        tSize = memoryJunkInfo.getTotalSize() + secondJunkInfo.getGarbageSize();

                        memoryJunkInfo.setTotalSize(tSize);
                        if (listener != null) {
                            if (!StringLists.getNames().contains(memoryJunkInfo.getAppPackageName()))
                                listener.onSizeFound(secondJunkInfo.getGarbageSize());
                        }
                    }
                }
            }
            //APP包名存在于白名单之中 不显示在缓存垃圾界面
            if (!StringLists.getNames().contains(memoryJunkInfo.getAppPackageName()) && memoryJunkInfo.getTotalSize() > 0)
                infolist.add(memoryJunkInfo);

            // The ad group passes the same two tests as the cache group just above: its package
            // must not be listed and its total must be positive.
            if (!StringLists.getNames().contains(advertisingMemoryJunkInfo.getAppPackageName()) && advertisingMemoryJunkInfo.getTotalSize() > 0)
                advertising.add(advertisingMemoryJunkInfo);
        }


        // Four fixed pairs of a relative directory and a display name, both decoded; the directory
        // name also serves as the group's package name.
        Map<String, String> adDirs = kotlin.collections.MapsKt.mapOf(
                new Pair<>(StringDecoder.decode(""), StringDecoder.decode("")),
                new Pair<>(StringDecoder.decode(""), StringDecoder.decode("")),
                new Pair<>(StringDecoder.decode(""), StringDecoder.decode("")),
                new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""))
        );
        for (Map.Entry<String, String> me : adDirs.entrySet()) {
            // Each directory is resolved under the external storage root, and a directory that is
            // missing adds no group.
            File adDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + me.getKey());
            if (adDir.exists()) {
                FirstJunkInfo advertisingMemory = new FirstJunkInfo();
                advertisingMemory.setAppName(me.getValue());
                advertisingMemory.setAllchecked(true);
                advertisingMemory.setGarbageType(StringDecoder.decode(""));
                advertisingMemory.setAppPackageName(me.getKey());
                String[] sizeUnits = FileUtils.sizeUnits;
                SecondJunkInfo secondJunk = new SecondJunkInfo();
                // FileUtils.scanJunkFiles fills the child, and the child's garbage size then
                // becomes the group's total.
                FileUtils.scanJunkFiles(secondJunk, adDir);

                if (listener != null) {
                    // Sizes for these directories are reported without the StringLists check used
                    // for app packages.
                    listener.onSizeFound(secondJunk.getGarbageSize());
                }
                advertisingMemory.setTotalSize(secondJunk.getGarbageSize());

                advertisingMemory.addSecondJunk(secondJunk);
                advertising.add(advertisingMemory);
            }
        }


        // Both keys are always present in the returned map, and either list can be empty.
        HashMap<ScanningResultType, ArrayList<FirstJunkInfo>> map = new HashMap<>();
        map.put(ScanningResultType.CACHE_JUNK, infolist);
        map.put(ScanningResultType.AD_JUNK, advertising);
        return map;
    }

    /**
     * 获取APP的Name
     */
    public String getAppName(ApplicationInfo info) {
        // The label comes from PackageManager.getApplicationLabel and is converted to a String.
        String appName = CleanModule.getContext().getPackageManager().getApplicationLabel(info).toString();
        return appName;
    }

    /**
     * 卸载残留
     */
    public ArrayList<FirstJunkInfo> scanUninstalled() {
        // Lists residue for package names known to the uninstall table that are not installed now,
        // with one group per package and one child per file.
        ArrayList<FirstJunkInfo> infolist = new ArrayList<>();
        try {
            // Map of installed package names, used to skip residue rules for packages that are
            // still present.
            HashMap<String, PackageInfo> packageNameMaps = new HashMap<String, PackageInfo>();
            if (packageInfos == null) {
                packageInfos = loadInstalledPackages();
            }
            if (packageInfos != null && packageInfos.size() > 0) {
                for (PackageInfo packageInfo : packageInfos) {
                    packageNameMaps.put(packageInfo.packageName, packageInfo);
                }
            }

            // Returns the empty list early when pathDataMap is null.
            if (pathDataMap == null) {
                return infolist;
            }
            ArrayList<String> uninstallPackages = new ArrayList<>();
            try {

                // Package names that have residue rules; a database failure leaves the list empty,
                // and the method then returns the empty list.
                List<String> uninstallPackagesAll = AppHolder.pathDatabase.uninstallListDao().getPackageNames();
                if (!Collections2.isCollectionEmpty(uninstallPackagesAll)) {
                    uninstallPackages.addAll(uninstallPackagesAll);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (Collections2.isCollectionEmpty(uninstallPackages)) {
                return infolist;
            }
            for (String key : uninstallPackages) {
                // 跳过仍已安装的应用
                if (packageNameMaps.containsKey(key.trim())) {
                    continue;
                }

                if (TextUtils.isEmpty(key)) {
                    continue;
                }


                ArrayList<UninstallList> uninstallPathListTmp = new ArrayList<>();
                try {

                    List<UninstallList> uninstallPathListTmps = AppHolder.pathDatabase.uninstallListDao().findByPackageName(key);
                    if (!Collections2.isCollectionEmpty(uninstallPathListTmps)) {
                        uninstallPathListTmp.addAll(uninstallPathListTmps);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (Collections2.isCollectionEmpty(uninstallPathListTmp)) {
                    continue;
                }
                FirstJunkInfo uninstallJunkTemp = new FirstJunkInfo();
                uninstallJunkTemp.setAllchecked(true);
                // The group's name and package come from the first rule row stored for this
                // package.
                uninstallJunkTemp.setAppName(uninstallPathListTmp.get(0).getNameZh());
                uninstallJunkTemp.setAppPackageName(uninstallPathListTmp.get(0).getPackageName());
                // The icon is a fixed drawable resource; Resources.NotFoundException from it is
                // caught below, and the groups collected up to then are returned.
                uninstallJunkTemp.setGarbageIcon(context.getResources().getDrawable(2131231578));
                uninstallJunkTemp.setGarbageType(StringDecoder.decode(""));

                for (UninstallList uninstallPathData : uninstallPathListTmp) {

                    String file_path = uninstallPathData.getFilePath();
                    String fileNewUrl = HeaderStore.convertPath(file_path);
                    if (TextUtils.isEmpty(fileNewUrl)) {
                        continue;
                    }
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                            + File.separator + fileNewUrl);
                    HashMap<String, String> files;
                    files = new HashMap<String, String>();
                    // collectFiles records only files longer than zero bytes, so empty files are
                    // never listed as residue.
                    collectFiles(files, file);
                    for (Map.Entry<String, String> filePlus : files.entrySet()) {
                        if (new File(filePlus.getKey()).isFile()) {
                            File fileTemp = new File(filePlus.getKey());
                            final SecondJunkInfo secondJunkInfo = new SecondJunkInfo();
                            if (fileTemp.exists()) {
                                secondJunkInfo.setFilecatalog(fileTemp.getAbsolutePath());
                                secondJunkInfo.setChecked(true);
                                // The child's package name is the name of the rule's directory,
                                // not the package name of the group.
                                secondJunkInfo.setPackageName(file.getName());
                                secondJunkInfo.setGarbagetype(StringDecoder.decode(""));
                                secondJunkInfo.setGarbageSize(fileTemp.length());
                                long tSize = 0;
                                tSize = uninstallJunkTemp.getTotalSize() + secondJunkInfo.getGarbageSize();
                                uninstallJunkTemp.setTotalSize(tSize);
                                uninstallJunkTemp.addSecondJunk(secondJunkInfo);
                                if (listener != null) {
                                    listener.onSizeFound(secondJunkInfo.getGarbageSize());
                                }
                            }
                        }
                    }
                }
                // A group is kept only when at least one file child was added to it.
                if ( uninstallJunkTemp.getSubGarbages()!=null&& uninstallJunkTemp.getSubGarbages().size() > 0) {
                    infolist.add(uninstallJunkTemp);
                }
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return infolist;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public final ArrayList<FirstJunkInfo> getRecentUsageJunk(final boolean track) {
        // A null UsageStatsManager gives an empty list and no progress callbacks.
        final UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(StringDecoder.decode(""));
        if (usageStatsManager == null) {
            return new ArrayList<>();
        }
        ArrayList<FirstJunkInfo> memoryJunkInfoList;
        memoryJunkInfoList = new ArrayList<>();
        // Queries usage statistics for the last 1000 * 60 * 60 * 24 = 86,400,000 ms, which is 24
        // hours.
        final List<UsageStats> stats = usageStatsManager.queryUsageStats(4, System.currentTimeMillis() - 1000 * 60 * 60 * 24,
                System.currentTimeMillis());
        // When no statistics are returned, up to 15 non-system, unlisted, distinct installed
        // packages are chosen and each is given a random size.
        if (stats == null || stats.size() == 0) {
            String androidPaths = Environment.getExternalStorageDirectory().getAbsolutePath() + StringDecoder.decode("");
            if (packageInfos == null) {
                packageInfos = loadInstalledPackages();
            }
            if (packageInfos.size() != 0) {
                // 完全随机

                int base = (int) (50 * CleanPrefs.getScale());
                ArrayList<PackageInfo> packageInfosRandom = new ArrayList<>();
                ArrayList<String> exists = new ArrayList<>();
                for (PackageInfo packageInfo : packageInfos) {

                    if (!isSystemApp(packageInfo.packageName)) {
                        if (!CoroutineUtils.INSTANCE.containsAny(StringLists.getNames(), packageInfo.packageName)) {
                            if (!exists.contains(packageInfo.packageName)) {
                                packageInfosRandom.add(packageInfo);
                                exists.add(packageInfo.packageName);
                            }
                        }
                    }
                }
                // This local list shadows the packageInfos field, so the field keeps the full
                // installed list for later scans.
                ArrayList<PackageInfo> packageInfos = new ArrayList<>();
                // With 15 or fewer candidates, all of them are used in installed order.
                if (packageInfosRandom.size() <= 15) {
                    packageInfos.addAll(packageInfosRandom);
                } else {
                    ArrayList<Integer> nums = new ArrayList<>();
                    for (int i = 0; i < packageInfosRandom.size(); i++) {
                        nums.add(i);
                    }
                    ArrayList<Integer> randoms = new ArrayList<>();
                    // Each pick removes its index from nums, so 15 iterations yield 15 distinct
                    // indices in random order.
                    while (randoms.size() < 15) {
                        int size = nums.size();
                        int index = (int) (Math.random() * size);
                        Integer remove = nums.remove(index);
                        if (!randoms.contains(remove)) {
                            randoms.add(remove);
                        }
                    }
                    for (Integer integer : randoms) {
                        packageInfos.add(packageInfosRandom.get(integer));
                    }
                }


                for (PackageInfo packageInfo : packageInfos) {
                    if (listener != null) {
                        // Progress is reported as the storage path prefix followed by the package
                        // name.
                        listener.onPackageScanned(TextBuilder.newBuilder(androidPaths).append(packageInfo.packageName).toString());
                    }
                    String appPackageName;
                    appPackageName = packageInfo.packageName;
                    FirstJunkInfo memoryJunkInfo;

                    memoryJunkInfo = new FirstJunkInfo();
                    memoryJunkInfo.setAllchecked(true);

                    memoryJunkInfo.setAppName(getAppName(packageInfo.applicationInfo));
                    memoryJunkInfo.setAppPackageName(appPackageName);
                    memoryJunkInfo.setGarbageIcon(getAppIcon(packageInfo.applicationInfo));
                    // The size is drawn from the range [base MiB, 2 * base MiB); with base 50 that
                    // is between 52,428,800 and 104,857,600 bytes.
                    long size = (long) (Math.random() * 1024.0 * 1024.0 * base + 1048576 * base);
                    // When track is false, the size is still stored but no onSizeFound call is
                    // made.
                    if (listener != null && track) {
                        listener.onSizeFound(size);
                    }
                    memoryJunkInfo.setTotalSize(size);
                    memoryJunkInfo.setGarbageType(StringDecoder.decode(""));
                    memoryJunkInfoList.add(memoryJunkInfo);
                }
            }
        } else {

            // 处理有内容的数据
            Collections.sort(stats, SortComparator.lastModifiedOrder);

            if (packageInfos == null) {
                packageInfos = loadInstalledPackages();
            }
            // Only non-system, unlisted installed packages enter this map, so usage entries for
            // any other package are dropped.
            HashMap<String, PackageInfo> packages = new HashMap<String, PackageInfo>();

            for (PackageInfo packageInfo : packageInfos) {
                String packageName = packageInfo.packageName;
                if (isSystemApp(packageInfo.packageName)) {
                    continue;
                } else {
                    if (!(CoroutineUtils.INSTANCE.containsAny(StringLists.getNames(), packageName))) {
                        packages.put(packageName, packageInfo);
                    }
                }
            }

            // Usage statistics can name a package more than once; the first occurrence in sorted
            // order wins and later ones are ignored.
            ArrayList<String> memoryApps = new ArrayList<>();
            for (UsageStats usageStat : stats) {
                if (listener != null) {
                    listener.onPackageScanned(usageStat.getPackageName());
                }
                String usage = usageStat.getPackageName();
                if (usage != null) {
                    PackageInfo packageInfo = packages.get(usage);
                    if (packageInfo != null && !memoryApps.contains(usage)) {
                        FirstJunkInfo memoryJunkInfo;
                        memoryJunkInfo = new FirstJunkInfo();
                        memoryJunkInfo.setAllchecked(true);

                        memoryJunkInfo.setAppName(getAppName(packageInfo.applicationInfo));
                        memoryJunkInfo.setAppPackageName(usage);
                        memoryJunkInfo.setGarbageIcon(getAppIcon(packageInfo.applicationInfo));

                        int v = 50;
                        // With v fixed at 50, each size lies in [52,428,800, 104,857,600) bytes,
                        // and CleanPrefs' scale does not apply on this path.
                        long dataSize = (long) (1024 * 1024 * v * Math.random() + v * 1024 * 1024);
                        if (listener != null && track) {
                            listener.onSizeFound(dataSize);
                        }
                        memoryJunkInfo.setTotalSize(dataSize);
                        memoryJunkInfo.setGarbageType(StringDecoder.decode(""));
                        memoryJunkInfoList.add(memoryJunkInfo);
                        memoryApps.add(usage);
                    }
                }
            }

            ArrayList<FirstJunkInfo> resultList = new ArrayList<>();
            // At most the first 30 groups in sorted order are returned, while the fallback path
            // returns at most 15.
            if (memoryJunkInfoList.size() > 30) {
                resultList.addAll(memoryJunkInfoList.subList(0, 30));
            } else {
                resultList.addAll(memoryJunkInfoList);
            }
            return resultList;

        }
        return memoryJunkInfoList;
    }

    public ArrayList<FirstJunkInfo> getMemoryJunk(final boolean track) {
        try {
            ArrayList<FirstJunkInfo> list = new ArrayList<>();
            // The snapshot is cast to ArrayList and filtered in place by the loop below.
            ArrayList<ProcessEntry> runProcess = (ArrayList<ProcessEntry>) ProcessSnapshot.getEntries();
            if (runProcess.isEmpty()) {
                return list;
            }
            if (runProcess.size() == 0) {
                return list;
            }
            for (int index = 0; index < runProcess.size(); index++) {
                // 移除系统应用
                String name = runProcess.get(index).name;
                // Drops processes with uid 10010 or below, or whose name before ':' is a system
                // package; index-- makes the loop examine the element that shifted into the freed
                // slot, so for [sysA, sysB, c] only c remains.
                if (runProcess.get(index).uid <= 10010 || isSystemApp(name.split(":")[0])) {
                    runProcess.remove(index);
                    index--;
                }
            }

            ArrayList<AppMemoryInfo> traveApps = new ArrayList<>();

            for (int i = 0; i < runProcess.size(); i++) {
                // The name is cut at the separator only when it appears after index 0; otherwise
                // the full process name is used.
                int num = runProcess.get(i).name.indexOf(separator);
                AppMemoryInfo info = new AppMemoryInfo();
                if (num > 0) {
                    String subPackageName = runProcess.get(i).name.substring(0, num);
                    info.setName(subPackageName);
                } else {
                    info.setName(runProcess.get(i).name);
                }
                info.setId(runProcess.get(i).pid);
                info.setUid(runProcess.get(i).uid);

                traveApps.add(info);
            }
            // Keeps the first entry for each name; j counts downward so that each removal shifts
            // only entries already visited.
            for (int i = 0; i < traveApps.size(); i++) {//移除重复的进程
                for (int j = traveApps.size() - 1; j > i; j--) {
                    if (traveApps.get(i).getName().equals(traveApps.get(j).getName())) {
                        traveApps.remove(j);
                    }
                }
            }

            // Only the first entries up to this limit are examined; for example, 10 apps with a
            // factor of 0.35 give a limit of 3.5, so i passes 0, 1, 2 and 3 and four apps are
            // processed, and apps skipped inside the loop still use up that budget.
            double limit = traveApps.size() * TimeFactorCalculator.getTimeFactor();
            int i = 0;

            for (final AppMemoryInfo appMemoryInfo : traveApps) {
                if (i < limit) {
                    i++;
                } else {
                    break;
                }
                ApplicationInfo packageInfo = null;
                // 按进程名在installedApplications中查找应用
                String packageName = appMemoryInfo.getName();
                if (packageName != null) {
                    // Matches on ApplicationInfo.processName rather than the package name, taking
                    // the first application found.
                    for (ApplicationInfo info : installedApplications) {
                        if (packageName.equals(info.processName)) {
                            packageInfo = info;
                            break;
                        }
                    }
                }
                if (listener != null) {
                    listener.onPackageScanned(appMemoryInfo.getName());
                }
                if (packageInfo == null || CoroutineUtils.INSTANCE.containsAny(StringLists.getNames(), appMemoryInfo.getName())) {
                    continue;
                }
                //根据进程的信息获取内存信息
                android.os.Debug.MemoryInfo[] memInfos = activityManager.getProcessMemoryInfo(new int[]{(appMemoryInfo.getId())});
                //内存大小 ,单位是kb*1024 = 单位字节byte
                long pss = memInfos[0].getTotalPss() * 1024L;

                // Processes that report zero PSS are skipped.
                if (pss == 0)
                    continue;
                FirstJunkInfo appMemory = new FirstJunkInfo();
                appMemory.setGarbageType(StringDecoder.decode(""));

                appMemory.setAppPackageName(packageInfo.packageName);
                appMemory.setAllchecked(true);

                boolean flag2 = false;
                // Exact string match against the whitelist; a match drops the app after its memory
                // has already been read.
                if (whitelist != null && whitelist.size() > 0) {
                    Iterator<String> it = whitelist.iterator();
                    while (it.hasNext()) {
                        String temp = it.next();
                        if (temp.equals(packageInfo.packageName)) {
                            flag2 = true;
                            break;
                        }
                    }
                }
                if (flag2) {
                    continue;
                }

                // The label is stored both as the garbage name and, through getAppName, as the app
                // name.
                appMemory.setAppGarbageName(packageInfo.loadLabel(packageManager).toString()); //应用名
                appMemory.setPid(appMemoryInfo.getId());
                appMemory.setTotalSize(pss);
                appMemory.setAppName(getAppName(packageInfo));

                appMemory.setGarbageIcon(getAppIcon(packageInfo));

                if (listener != null && track) {
                    listener.onSizeFound(pss);
                }
                list.add(appMemory);
            }
            return list;
        } catch (Exception e) {
            // Any exception discards the partial results and returns an empty list.
            return new ArrayList<>();
        }
    }

    /**
     * 正在运行的服务
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public ArrayList<FirstJunkInfo> getRunningServiceJunk(Context context, final boolean track) {
        // The shared ProcessSnapshot flag is set before the query, even when the query then fails.
        ProcessSnapshot.enabled = true;
        try {
            ActivityManager myManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
            // Integer.MAX_VALUE asks for every running service; the returned list is filtered in
            // place below.
            List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(Integer.MAX_VALUE);

            for (int i = 0; i < runningService.size(); i++) {
                // Drops services with uid 10010 or below, or with bit 1 of flags set; i-- rechecks
                // the element that shifted into the freed slot.
                if (runningService.get(i).uid <= 10010 || (runningService.get(i).flags & 1) != 0) {
                    runningService.remove(i);
                    i--;
                }
            }

            ArrayList<AppMemoryInfo> traveApps = new ArrayList<>();

            for (int i = 0; i < runningService.size(); i++) {
                // The service's package name is cut at the separator in the same way getMemoryJunk
                // cuts process names.
                int num = runningService.get(i).service.getPackageName().indexOf(separator);
                AppMemoryInfo info = new AppMemoryInfo();
                if (num > 0) {
                    String subPackageName = runningService.get(i).service.getPackageName().substring(0, num);
                    info.setName(subPackageName);
                } else {
                    info.setName(runningService.get(i).service.getPackageName());
                }
                info.setId(runningService.get(i).pid);
                info.setUid(runningService.get(i).uid);

                traveApps.add(info);
            }
            // An app running several services appears once, keeping the pid of its first service.
            for (int i = 0; i < traveApps.size(); i++) {//移除重复的进程
                for (int j = traveApps.size() - 1; j > i; j--) {
                    if (traveApps.get(i).getName().equals(traveApps.get(j).getName())) {
                        traveApps.remove(j);
                    }
                }
            }


            PackageManager pm = context.getPackageManager();
            ArrayList<FirstJunkInfo> list = new ArrayList<>();
            // Same budget as in getMemoryJunk: entries are processed while the counter is below
            // size times the time factor.
            double limit = traveApps.size() * TimeFactorCalculator.getTimeFactor();
            int i = 0;
            for (AppMemoryInfo traveApp : traveApps) {
                if (i < limit) {
                    i++;
                } else {
                    break;
                }
                FirstJunkInfo appMemory = new FirstJunkInfo();
                String packName = traveApp.getName();
                if (listener != null) {
                    listener.onPackageScanned(packName);
                }
                // The listener receives the name before this null check, so it can be passed null.
                if (packName == null) {
                    continue;
                }
                if (CoroutineUtils.INSTANCE.containsAny(StringLists.getNames(), packName)) {
                    continue;
                }
                // Each call passes a single pid, so memInfos[0] holds that process's figures.
                android.os.Debug.MemoryInfo[] memInfos = myManager.getProcessMemoryInfo(new int[]{(traveApp.getId())}); //传入进程id数组, 根据进程id获得进程内存
                //内存大小 ,单位是kb*1024 = 单位字节byte
                long pss = memInfos[0].getTotalPss() * 1024L;

                if (pss == 0) {
                    continue;
                }

                appMemory.setAllchecked(true);
                appMemory.setAppPackageName(packName);
                appMemory.setPid(traveApp.getId());
                appMemory.setTotalSize(pss);
                // getApplicationInfo is called three times; an unknown package throws
                // NameNotFoundException, and the outer catch then returns an empty list for the
                // whole scan.
                appMemory.setAppGarbageName(pm.getApplicationInfo(packName, 0).loadLabel(pm).toString());
                appMemory.setGarbageType(StringDecoder.decode(""));
                appMemory.setAppPackageName(packName);
                appMemory.setAppName(getAppName(pm.getApplicationInfo(packName, 0)));
                appMemory.setGarbageIcon(getAppIcon(pm.getApplicationInfo(packName, 0)));

                // The whitelist test comes after the entry is built, and a whitelisted app still
                // uses up one slot of the limit.
                boolean flag2 = false;
                if (whitelist != null && whitelist.size() > 0) {
                    Iterator<String> it = whitelist.iterator();
                    while (it.hasNext()) {
                        String temp = it.next();
                        if (packName.equals(temp)) {
                            flag2 = true;
                            break;
                        }
                    }
                }
                if (flag2) {
                    continue;
                }

                if (listener != null && track) {
                    listener.onSizeFound(pss);
                }
                list.add(appMemory);
            }
            return list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }


    /**
     * Returns true only when FLAG_SYSTEM is set; an unknown package or any other exception gives
     * false.
     */
    public boolean isSystemApp(String packageName) {
        boolean isSystemApp = false;
        try {
            PackageInfo pi = packageManager.getPackageInfo(packageName, 0);
            if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                isSystemApp = true;
            }
        } catch (Exception e) {
        }
        return isSystemApp;
    }


    /**
     * Adds the file count and byte total of every file in the tree into the same SecondJunkInfo
     * across the recursion; for a tree with files of 100 and 300 bytes it adds count 2 and size
     * 400.
     */
    public void computeDirSize(final SecondJunkInfo secondJunkInfo, File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return;
        }
        try {
            // An empty directory is deleted, including the starting directory itself, so measuring
            // a directory can change it on disk.
            if (children.length == 0) {
                file.delete();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        for (File child : children) {
            if (child.isDirectory()) {
                computeDirSize(secondJunkInfo, child);
            } else {
                secondJunkInfo.setFilesCount(secondJunkInfo.getFilesCount() + 1);
                secondJunkInfo.setGarbageSize(secondJunkInfo.getGarbageSize() + child.length());
            }
        }
    }

    public static final String TAG = CleanManager.class.getSimpleName();

    // The scan steps under the names the scan presenters call them by.
    public HashMap<ScanningResultType, ArrayList<FirstJunkInfo>> scanCache() {
        return scanJunk();
    }

    public ArrayList<FirstJunkInfo> scanRunningApps() {
        return getJunkList();
    }

    public ArrayList<FirstJunkInfo> scanUninstallResidue() {
        return scanUninstalled();
    }

    public Drawable getIcon(ApplicationInfo applicationInfo) {
        return getAppIcon(applicationInfo);
    }

    /**
     * Only the system flag is checked here; StringLists and the whitelist are not consulted.
     */
    public boolean isIgnoredPackage(String packageName) {
        return isSystemApp(packageName);
    }

    /**
     * Null by default, in which case the scans make no callbacks; when set, it is called on the
     * thread that runs the scan.
     */
    public ScanListener listener;
    /**
     * Set in the constructor from a system service whose name is decoded, and used by
     * getMemoryJunk to read PSS.
     */
    public ActivityManager activityManager;
    /**
     * Taken from the context in the constructor; isSystemApp and getApkJunk depend on it being
     * non-null.
     */
    public PackageManager packageManager;

    /**
     * onPackageScanned is called for each item a scan visits, and onSizeFound for each size that
     * scan counts, so callers can keep a running total.
     */
    public interface ScanListener {

        void onPackageScanned(String pkg);

        void onSizeFound(long size);
    }

    /**
     * Lists APK archives from a content provider query: column 0 is read as a file path and column
     * 1 as a size.
     */
    public List<FirstJunkInfo> getApkJunk() {
        try {
            ArrayList<FirstJunkInfo> memoryJunkInfoList = new ArrayList<>();
            final String[] columns = {
                    StringDecoder.decode(""),
                     StringDecoder.decode(""),
            };
            String filter = StringDecoder.decode("");
            final MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            // The selection argument is the MIME type that MimeTypeMap reports for a decoded
            // extension.
            final String[] selection = {mimeTypeMap.getMimeTypeFromExtension(StringDecoder.decode(""))};
            final Uri uri = Uri.parse(filter);
            final String ext = StringDecoder.decode("");

            Cursor query = context.getContentResolver().query(uri, columns,
                    ext,
                    selection,
                    null);
            if (query != null) {
                // When the MIME-type query finds no rows, its cursor is closed and a second query
                // runs with a decoded selection and argument.
                if (!query.moveToFirst()) {
                    query.close();
                    query = context.getContentResolver().query(uri, columns,
                            StringDecoder.decode(""),
                            new String[]{
                                    StringDecoder.decode("")
                            }, null);
                }
                if (query.moveToFirst()) {
                    do {
                        final String garbagecatalog = query.getString(0);
                        long size = query.getLong(1);

                        // A row is kept only when the file exists, does not lie in a hidden
                        // directory, and has a non-zero size.
                        if (new File(garbagecatalog).exists() && (!FileUtils.isInHiddenDirectory(new File(garbagecatalog))) && size != 0) {
                            FirstJunkInfo memoryJunkInfo = new FirstJunkInfo();
                            memoryJunkInfo.setAllchecked(true);
                            memoryJunkInfo.setGarbageType(StringDecoder.decode(""));
                            memoryJunkInfo.setTotalSize(size);
                            memoryJunkInfo.setGarbageCatalog(garbagecatalog);
                            String sdcard;
                            // The storage root is the external directory when its state equals a
                            // decoded value or it is not removable; otherwise the app's files
                            // directory is used.
                            boolean sdcardInstallable = StringDecoder.decode("").equals(Environment.getExternalStorageState()) ||
                                    !Environment.isExternalStorageRemovable();
                            if (sdcardInstallable) {
                                sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
                            } else {
                                sdcard = CleanModule.getContext().getFilesDir().getAbsolutePath();
                            }
                            // The path must contain that root or one of two decoded fragments;
                            // rows that match none of them are skipped.
                            if (garbagecatalog.contains(sdcard) || garbagecatalog.contains(
                                    StringDecoder.decode("")
                            ) || garbagecatalog.contains(
                                    StringDecoder.decode("")
                            )) {
                                // Parses the archive itself; a null result or a system package
                                // skips the row, and continue inside do-while goes straight to
                                // moveToNext.
                                PackageInfo apkInfo = packageManager.getPackageArchiveInfo(garbagecatalog, PackageManager.GET_ACTIVITIES);
                                if (apkInfo == null) {
                                    continue;
                                }
                                if (isSystemApp(apkInfo.packageName)) {
                                    continue;
                                }
                                ApplicationInfo appInfo = apkInfo.applicationInfo;
                                // Pointing both source fields at the archive makes the label and
                                // icon calls below load from the APK file, not from an installed
                                // app.
                                appInfo.sourceDir = garbagecatalog;
                                appInfo.publicSourceDir = garbagecatalog;

                                memoryJunkInfo.setAppPackageName(apkInfo.packageName);
                                memoryJunkInfo.setVersionName(apkInfo.versionName);
                                memoryJunkInfo.setVersionCode(apkInfo.versionCode);

                                memoryJunkInfo.setAppGarbageName(packageManager.getApplicationLabel(apkInfo.applicationInfo).toString());
                                Drawable icon = getAppIcon(appInfo);
                                memoryJunkInfo.setGarbageIcon(icon);
                                memoryJunkInfo.setAppName(getAppName(appInfo));

                                // Archives of installed apps start checked, and those of apps not
                                // installed start unchecked, each with its own description string
                                // resource.
                                boolean apkInstalled = FileUtils.isAppInstalled(apkInfo.packageName);
                                if (apkInstalled) {
                                    memoryJunkInfo.setDescp(context.getString(2131755200));
                                    memoryJunkInfo.setApkInstalled(true);
                                    memoryJunkInfo.setAllchecked(true);
                                } else {
                                    memoryJunkInfo.setDescp(context.getString(2131755201));
                                    memoryJunkInfo.setApkInstalled(false);
                                    memoryJunkInfo.setAllchecked(false);
                                }
                                // Packages listed in StringLists are neither added nor reported to
                                // the listener.
                                if (!StringLists.getNames().contains(apkInfo.packageName)) {
                                    memoryJunkInfoList.add(memoryJunkInfo);
                                    if (listener != null) {
                                        listener.onSizeFound(size);
                                    }
                                }
                            }

                        }
                    } while (query.moveToNext());
                }
                query.close();

            }
            return memoryJunkInfoList;
        } catch (Exception e) {
            // Any exception during the query or the row processing returns an empty list.
            return new ArrayList<>();
        }
    }

}
