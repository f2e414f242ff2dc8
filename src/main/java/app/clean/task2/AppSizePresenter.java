/*
 * Finds every installed non-system app, measures its size and reports the app count and total size
 * to the result screen. startLoad clears both lists and then calls loadAppSizes. That method fills
 * appList first and then appends one size per app to sizeList. Below API 26 the sizes arrive
 * through CodeSizeObserver callbacks from a reflected package manager method. From API 26 on, each
 * app's bytes are summed at once over all storage volumes. When the last app's size is recorded,
 * updateTotalSize pairs the two lists by index and pushes the totals to the view.
 */
package app.clean.task2;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.RemoteException;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;

import com.solroto.clean.ui.main.activity.PhoneThinResultActivity;
import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.config4.ActivityHolder;
import app.util.StringDecoder;

import base.LifecycleBase;

public class AppSizePresenter extends LifecycleBase {

    public RxAppCompatActivity activity;
    /**
     * updateTotalSize reads sizeList at the same index as appList, so the two lists have to grow
     * in step.
     */
    public List<AppInfoBean> appList = new ArrayList();
    public List<Long> sizeList = new ArrayList();
    /**
     * Sum of packageSize over appList, recomputed from zero on each updateTotalSize call.
     */
    public long totalSize = 0;

    public AppSizePresenter(RxAppCompatActivity activity) {
        super(2);
        this.activity = activity;
    }

    /**
     * Binder callback for the size query used before API 26: each report appends the code size,
     * and the instance made for the final app also computes the total.
     */
    public class CodeSizeObserver extends app.stats.PackageStatsObserver.Stub {
        public boolean last;

        public CodeSizeObserver(String pkgName, boolean last) {
            this.last = last;
        }

        @Override
        public void onPackageStats(PackageStats pStats, boolean succeeded) throws RemoteException {
            AppSizePresenter.this.sizeList.add(pStats.codeSize);
            // The total is computed only when the last app's observer reports, so the earlier
            // apps' sizes need to be in sizeList by then.
            if (this.last) {
                AppSizePresenter.this.updateTotalSize();
            }
        }
    }

    public void loadAppSizes() throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        List<PackageInfo> installedPackages = this.activity.getPackageManager().getInstalledPackages(0);
        // collect non-system apps
        for (int i = 0; i < installedPackages.size(); i++) {
            PackageInfo packageInfo = installedPackages.get(i);
            // A clear FLAG_SYSTEM bit marks a user-installed app; packages with the bit set never
            // enter appList.
            if ((ApplicationInfo.FLAG_SYSTEM & packageInfo.applicationInfo.flags) == 0) {
                AppInfoBean appInfoBean = new AppInfoBean();
                appInfoBean.name = packageInfo.applicationInfo.loadLabel(this.activity.getPackageManager()).toString();
                appInfoBean.icon = packageInfo.applicationInfo.loadIcon(this.activity.getPackageManager());
                appInfoBean.installTime = packageInfo.firstInstallTime;
                appInfoBean.packageName = packageInfo.packageName;
                this.appList.add(appInfoBean);
            }
        }
        for (int i2 = 0; i2 < this.appList.size(); i2++) {
            AppInfoBean appInfoBean2 = this.appList.get(i2);
            boolean z = false;
            // z flags only the final app, so updateTotalSize is triggered once; with an empty
            // appList nothing triggers it and the view gets no update.
            if (i2 == this.appList.size() - 1) {
                z = true;
            }
            int i3 = Build.VERSION.SDK_INT;
            if (i3 < 26) {
                // older releases report sizes asynchronously through a hidden package manager method
                String str = appInfoBean2.packageName;
                // On this path, an app with an empty package name gets no query and no size entry.
                if (!TextUtils.isEmpty(str)) {
                    PackageManager packageManager = this.activity.getPackageManager();
                    try {
                        // If finding or invoking the method fails, the error is printed and the
                        // loop moves on to the next app.
                        packageManager.getClass().getMethod(app.util.StringDecoder.decode(""), String.class, app.stats.PackageStatsObserver.class).invoke(packageManager, str, new CodeSizeObserver(str, z));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                String str3 = appInfoBean2.packageName;
                StorageStatsManager statsManager = (StorageStatsManager) this.activity.getSystemService(StringDecoder.decode(""));
                // one size per app: its bytes on every volume, added up
                long appBytes = 0;
                for (StorageVolume volume : ((StorageManager) this.activity.getSystemService(StringDecoder.decode(""))).getStorageVolumes()) {
                    String uuid = volume.getUuid();
                    UUID fromString;
                    try {
                        // A volume with no id is treated as the default storage and mapped to
                        // UUID_DEFAULT.
                        fromString = uuid == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuid);
                    } catch (IllegalArgumentException notAUuid) {
                        // a portable card's id (such as 1234-ABCD) is no UUID, and such a card holds no apps
                        continue;
                    }
                    Context context = this.activity;
                    int uid;
                    try {
                        // The uid is looked up again for every volume; a package that can no
                        // longer be found gives -1.
                        uid = context.getPackageManager().getApplicationInfo(str3, 128).uid;
                    } catch (PackageManager.NameNotFoundException e2) {
                        e2.printStackTrace();
                        uid = -1;
                    }
                    try {
                        // An IOException on one volume drops only that volume's bytes, so 40 MB
                        // found internally plus a failing volume still adds 40 MB.
                        StorageStats queryStatsForUid = statsManager.queryStatsForUid(fromString, uid);
                        appBytes += queryStatsForUid.getAppBytes();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
                // Added at once, so on this path sizeList holds exactly one entry per app by the
                // time the last app is reached.
                this.sizeList.add(Long.valueOf(appBytes));
                if (z) {
                    updateTotalSize();
                }
            }
        }
    }

    /**
     * Clearing both lists first makes a repeat call start over instead of appending to the
     * previous run; any exception from loadAppSizes is printed and swallowed.
     */
    public void startLoad() {
        try {
            this.appList.clear();
            this.sizeList.clear();
            loadAppSizes();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each size into its bean by index and sums them, so sizes of 10, 25 and 5 give a total
     * of 40. The view must be a PhoneThinResultActivity.
     */
    public void updateTotalSize() {
        this.totalSize = 0;
        for (int i = 0; i < this.appList.size(); i++) {
            this.appList.get(i).packageSize = this.sizeList.get(i).longValue();
            this.totalSize += this.appList.get(i).packageSize;
        }
        ((PhoneThinResultActivity) (ActivityHolder) this.view).updateData(this.appList.size(), this.totalSize);
    }
}
