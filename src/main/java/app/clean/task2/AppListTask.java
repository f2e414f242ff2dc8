/*
 * Builds a list of user-installed apps for display, leaving out system apps, one decoded package
 * name and every package named in a stored string set. The caller constructs it with an activity
 * and then calls loadApps. Results build up in apps; loadApps only appends and never clears it, so
 * calling it again adds the same apps a second time.
 */
package app.clean.task2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import base.LifecycleBase;
import app.clean.listeners.SharedPrefsUtil;
import app.net2.AppUtils;
import app.util.StringDecoder;

public class AppListTask extends LifecycleBase {


    public RxAppCompatActivity activity;
    /**
     * Filled only by loadApps, in the order the package manager returns the packages.
     */
    public List<AppInfoBean> apps = new ArrayList<>();

    public AppListTask(RxAppCompatActivity activity) {
        super(2);
        this.activity = activity;
    }

    public void loadApps(String pageKey) {
        List<PackageInfo> packageInfos = activity.getPackageManager()
                .getInstalledPackages(0);
        Set<String> stringSet;
        // pageKey chooses between two preference reads, each returning a set of package names that
        // must not appear in the list.
        if (StringDecoder.decode("").equals(pageKey)) {
            stringSet = SharedPrefsUtil.getStringSet(AppUtils.getPreferences(activity, StringDecoder.decode("")), StringDecoder.decode(""));
        } else {
            stringSet = SharedPrefsUtil.getStringSet(AppUtils.getPreferences(activity, StringDecoder.decode("")), StringDecoder.decode(""));
        }
        for (int i = 0; i < packageInfos.size(); i++) {
            PackageInfo packageInfo = packageInfos.get(i);
            // Keeps a package only when FLAG_SYSTEM is not set and its name differs from one
            // decoded package name.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                    && !StringDecoder.decode("").equals(packageInfo.packageName)) {
                //忽略和保留的列表重叠
                boolean overlay = false;
                // The loop does not stop at the first match; overlay only records whether any
                // stored entry equals this package name.
                Iterator iterator = stringSet.iterator();
                while (iterator.hasNext()) {
                    String keepItem = (String) iterator.next();
                    if (keepItem.equals(packageInfo.packageName)) {
                        overlay = true;
                    }
                }
                if (!overlay) {
                    AppInfoBean bean = new AppInfoBean();
                    // The label is turned into a String so the bean holds plain text rather than a
                    // CharSequence from the package manager.
                    bean.name = packageInfo.applicationInfo.loadLabel(activity.getPackageManager()).toString();
                    bean.icon = packageInfo.applicationInfo.loadIcon(this.activity.getPackageManager());
                    bean.installTime = packageInfo.firstInstallTime;
                    bean.packageName = packageInfo.packageName;
                    this.apps.add(bean);
                }
            }
        }
    }
}
