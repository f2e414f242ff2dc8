/*
 * Builds and caches a map from package name to InstalledApp describing each installed package:
 * certificate digests, APK size and location, and whether it is a system app. getInstalledApps
 * fills the static installedApps map on the first call that finds it empty, and returns the cached
 * map after that. getSystemSignatures supplies the digests of one named package; user apps are
 * matched against them to mark those signed with the same certificate. Both methods read the
 * Context from AppContext, so it must be set before the first call.
 */
package app.util2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.solroto.clean.ui.main.bean.InstalledApp;

import java.io.File;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.util.StringDecoder;

import sdk.info.DeviceInfo;

public class InstalledAppCache {

    /**
     * Cached digests from getSystemSignatures; it is declared volatile so that other threads see
     * the set once it is assigned.
     */
    public static volatile HashSet<String> systemSignatures = null;
    public static ConcurrentHashMap<String, InstalledApp> installedApps = new ConcurrentHashMap<>();

    static {
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }

    /**
     * 已安装应用
     */
    public static ConcurrentHashMap<String, InstalledApp> getInstalledApps() {
        // Builds only when the cache is empty, so an attempt that produced no packages is retried
        // on the next call.
        if (installedApps.isEmpty()) {
            // This local shadows the static field until the finished map is published below.
            // sysApps and userApps are filled but never returned.
            ConcurrentHashMap<String, InstalledApp> installedApps = new ConcurrentHashMap<String, InstalledApp>();
            ConcurrentHashMap<String, InstalledApp> sysApps = new ConcurrentHashMap<String, InstalledApp>();
            ConcurrentHashMap<String, InstalledApp> userApps = new ConcurrentHashMap<String, InstalledApp>();

            PackageManager packageManager = AppContext.getContext().getPackageManager();
            if (packageManager != null) {
                Context context = AppContext.getContext();
                List<PackageInfo> installedPackages;
                // The package query runs under the AppUtils class lock. installedPackages stays
                // null when there is no Context or PackageManager, which skips building.
                synchronized (AppUtils.class) {
                    installedPackages = null;
                    if (context != null) {
                        PackageManager contextPackageManager = context.getPackageManager();
                        if (contextPackageManager != null) {
                            installedPackages = new LinkedList<>();
                            int count;
                            try {
                                // GET_SIGNATURES makes signatures available for the digests below.
                                // If this call throws, the empty LinkedList and a count of 0
                                // remain, which forces the fallback query.
                                installedPackages = contextPackageManager.getInstalledPackages(PackageManager.GET_SIGNATURES);
                                count = installedPackages.size();
                            } catch (Throwable e) {
                                e.printStackTrace();
                                count = 0;
                            }
                            // with few results, use the alternative query if it finds more
                            if (count <= 10) {
                                // With 10 or fewer results, the list from listPackagesFromShell
                                // replaces the first list only if it is strictly longer. For
                                // example, 3 versus 120 switches to the second list, while 3
                                // versus 3 keeps the first.
                                List<PackageInfo> queriedPackages = AppUtils.listPackagesFromShell(contextPackageManager);
                                if (queriedPackages.size() > count) {
                                    installedPackages = queriedPackages;
                                }
                            }
                        }
                    }
                }
                if (installedPackages != null) {
                    for (PackageInfo packageInfo : installedPackages) {
                        // Entries that are null or lack applicationInfo are skipped.
                        if (null == packageInfo
                                || null == packageInfo.applicationInfo) {
                            continue;
                        }
                        InstalledApp installedApp = new InstalledApp();
                        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                        installedApp.uid = applicationInfo.uid;
                        installedApp.appName = applicationInfo.loadLabel(packageManager).toString();
                        // A null versionName is stored as empty so later reads need no null check.
                        installedApp.versionName = null == packageInfo.versionName ? "" : packageInfo.versionName;
                        installedApp.versionCode = packageInfo.versionCode;
                        installedApp.packageName = packageInfo.packageName;
                        installedApp.flags = applicationInfo.flags;
                        installedApp.lastUpdateTime = packageInfo.lastUpdateTime;
                        installedApp.signatures = new HashSet<>();
                        if (null != packageInfo.signatures) {
                            for (int i = 0; i < packageInfo.signatures.length; i++) {
                                // Each signing certificate becomes one digest string. The HashSet
                                // drops duplicates and stays empty when signatures is null.
                                String sign = DeviceInfo.certificateDigest(packageInfo.signatures[i].toByteArray());
                                installedApp.signatures.add(sign);
                            }
                        }
                        String sourceDir = applicationInfo.sourceDir;
                        if (null != sourceDir) {
                            File file = new File(sourceDir);
                            // Size fields are set only when the APK file exists, but storeLocation
                            // is kept either way.
                            if (file.exists()) {
                                installedApp.totalFileSize = file.length();
                                installedApp.size = Formatter.formatFileSize(AppContext.getContext(), installedApp.totalFileSize);
                            }
                            installedApp.storeLocation = sourceDir;
                            // store is 0 when sourceDir contains either of two decoded substrings,
                            // and 1 otherwise.
                            boolean autoLaunched = sourceDir.contains(StringDecoder.decode(""))
                                    || sourceDir.contains(StringDecoder.decode(""));
                            installedApp.store = autoLaunched ? 0 : 1;
                        }
                        // Packages without FLAG_SYSTEM get flag 1 and are checked against the
                        // system digests; all others get flag 0.
                        if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                            installedApp.flag = 1; // user apps
                            boolean customSystemApps = false;
                            try {
                                // Any failure while loading or matching digests is swallowed and
                                // leaves isSignedWithSysSignature false.
                                Set<String> signatures = getSystemSignatures();
                                if (null != signatures) {
                                    for (String signature : installedApp.signatures) {
                                        if (signatures.contains(signature)) {
                                            customSystemApps = true;
                                            break;
                                        }
                                    }
                                }
                            } catch (Throwable t) {
                            }
                            installedApp.isSignedWithSysSignature = customSystemApps;
                            userApps.put(installedApp.packageName, installedApp);
                        } else {
                            installedApp.flag = 0; // system apps
                            sysApps.put(installedApp.packageName, installedApp);
                        }
                        // Keys are package names, so a repeated package overwrites the earlier
                        // entry.
                        installedApps.put(installedApp.packageName, installedApp);
                    }
                    // Publishes the map only after all packages are processed, and only when a
                    // package list was obtained.
                    InstalledAppCache.installedApps = installedApps;
                }
            }
        }
        // Refers to the static field, so the caller gets the cached map, or the still-empty one if
        // building was skipped.
        return installedApps;
    }

    /**
     * Loads the certificate digests of one package, named by a decoded string, and caches them. A
     * null or empty cache triggers a reload, so after a failed lookup an empty set is stored and
     * every later call tries again.
     */
    public static Set<String> getSystemSignatures() {
        try {
            if (null == systemSignatures || systemSignatures.isEmpty()) {
                if (null == systemSignatures || systemSignatures.isEmpty()) {
                    do {
                        Context activityContext = AppContext.getContext();
                        String androidSystemAppName = StringDecoder.decode("");
                        HashSet systemSignatures = new HashSet<String>();
                        PackageInfo systemPackageInfo;
                        // Without a Context or a non-empty package name, the empty set is stored.
                        if (null != activityContext
                                && !TextUtils.isEmpty(androidSystemAppName)) {
                            try {
                                PackageManager packageManager = activityContext.getPackageManager();
                                // A missing package throws, and the exception is printed, which
                                // leaves the set empty.
                                systemPackageInfo = packageManager.getPackageInfo(androidSystemAppName, PackageManager.GET_SIGNATURES);
                                if (systemPackageInfo != null) {
                                    // 获取签名
                                    for (int i = 0; i < systemPackageInfo.signatures.length; i++) {
                                        String signatureStr = DeviceInfo.certificateDigest(systemPackageInfo.signatures[i].toByteArray());
                                        // Empty digest strings are not added.
                                        if (!TextUtils.isEmpty(signatureStr)) {
                                            systemSignatures.add(signatureStr);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The set is assigned only after it is fully built.
                        InstalledAppCache.systemSignatures = systemSignatures;
                    } while (false);
                }
            }
        } catch (Throwable e) {

        }
        // Returns null only if a Throwable escaped before the first assignment.
        return systemSignatures;
    }

}
