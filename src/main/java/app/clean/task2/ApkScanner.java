/*
 * Builds the list of APK archives for the install-package screen. The given paths are appended to
 * the holder's file list. Each file is then read through PackageManager, and a filled AppInfoBean
 * goes into the holder's apps list for every archive whose label could be read. When done, it
 * emits one empty string and completes; the string carries no data and only signals that
 * holder.apps is ready. Both lists live on the shared AppSelector and are never cleared here, so
 * entries from earlier runs remain.
 */
package app.clean.task2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.solroto.clean.ui.main.bean.AppInfoBean;

import java.io.File;
import java.util.Set;

import app.util2.AppUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ApkScanner implements ObservableOnSubscribe<String> {

    public final AppSelector holder;
    public final Set paths;

    public ApkScanner(AppSelector holder, Set paths) {
        this.holder = holder;
        this.paths = paths;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        // Paths are added on top of whatever holder.files already holds; an empty set skips this
        // step and scans only the existing entries.
        if (paths.size() > 0) {
            for (Object obj : paths) {
                String path = (String) obj;
                File file = new File(path);
                holder.files.add(file);
            }
        }
        for (File f : holder.files) {
            Context context = holder.context;
            String path = f.getPath();
            AppInfoBean bean = new AppInfoBean();
            PackageManager packageManager = context.getPackageManager();
            // getPackageArchiveInfo returns null for a file it cannot parse; the bean then stays
            // empty and is dropped by the name check below.
            PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(path, 1);
            if (packageArchiveInfo != null) {
                ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                // Pointing sourceDir and publicSourceDir at the archive lets getApplicationIcon
                // and getApplicationLabel load resources from the uninstalled file.
                applicationInfo.sourceDir = path;
                applicationInfo.publicSourceDir = path;
                bean.versionName = packageArchiveInfo.versionName;
                bean.icon = packageManager.getApplicationIcon(applicationInfo);
                bean.name = packageManager.getApplicationLabel(applicationInfo).toString();
                bean.packageName = applicationInfo.packageName;
                bean.isInstall = AppUtils.isPackageInstalled(bean.packageName);
                bean.installTime = packageArchiveInfo.firstInstallTime;
                File apkFile = new File(path);
                bean.packageSize = apkFile.length();
                bean.path = path;
                // installTime ends up holding the file's last-modified time, because this
                // assignment runs after the firstInstallTime one above.
                bean.installTime = apkFile.lastModified();
            }
            // Only archives whose app name could be read are listed
            if (!TextUtils.isEmpty(bean.name)) {
                holder.apps.add(bean);
            }
        }
        emitter.onNext("");
        emitter.onComplete();
    }
}
