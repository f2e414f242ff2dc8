/*
 * Builds a list of installed non-system apps whose package names are in a string set kept in
 * shared preferences, then asks the white-list screen to redraw. loadAppsAsync runs
 * collectWhiteListApps on an IO thread and calls refData on the main thread when the work
 * completes. The screen then reads the filled apps list. Both methods share apps, which is cleared
 * and refilled on each load, so reading it during a load can see a partial list.
 */
package app.clean.task2;

import android.content.pm.PackageInfo;

import com.solroto.clean.ui.main.activity.WhiteListSpeedManageActivity;
import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.operators.observable.ObservableCreate;

import base.LifecycleBase;

import io.reactivex.disposables.Disposable;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import io.reactivex.schedulers.Schedulers;

import app.clean.listeners.SharedPrefsUtil;

import app.net2.AppUtils;

import app.util.StringDecoder;

public class AppListPresenter extends LifecycleBase {
    public RxAppCompatActivity activity;
    public List<AppInfoBean> apps;

    public AppListPresenter(RxAppCompatActivity activity) {
        super(2);
        apps = new ArrayList<>();
        this.activity = activity;
    }

    /**
     * Any Exception while collecting is printed and swallowed, so onComplete is still reached and
     * the screen is refreshed even after a failure, showing whatever apps were added by then,
     * possibly none. The Disposable is not kept, so a running load cannot be cancelled from here.
     */
    public void loadAppsAsync(final String filter) {
        new ObservableCreate<Integer>(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {

                try {
                    collectWhiteListApps(filter);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Only completion is signalled, never an item, which is why the observer does its
                // work in onComplete.
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onComplete() {
                ((WhiteListSpeedManageActivity) view).refData();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Blocks the calling thread on the package manager; loadAppsAsync is the caller that keeps
     * this off the main thread.
     */
    public void collectWhiteListApps(String filter) {

        List list = activity.getPackageManager().getInstalledPackages(0);
        // The filter picks which preference lookup is used; either way the result is the set of
        // package names that marks an app for inclusion.
        Set set = StringDecoder.decode("").equals(filter)
                ? SharedPrefsUtil.getStringSet(AppUtils.getPreferences(this.activity, StringDecoder.decode("")), StringDecoder.decode(""))
                : SharedPrefsUtil.getStringSet(AppUtils.getPreferences(this.activity, StringDecoder.decode("")), StringDecoder.decode(""));

        // Cleared first so a repeated load replaces the list instead of appending to it.
        apps.clear();

        for (int i = 0; i < list.size(); i++) {
            PackageInfo packageInfo = (PackageInfo) list.get(i);

            // 跳过系统应用
            if ((packageInfo.applicationInfo.flags & 1) == 0) {
                boolean isSelect = false;
                // Linear pass over the whole set for each app; the loop does not stop at the first
                // match.
                Iterator iterator = set.iterator();

                while (iterator.hasNext()) {
                    String item = (String) iterator.next();
                    if (item.equals(packageInfo.packageName)) {
                        isSelect = true;
                    }
                }

                if (isSelect) {
                    AppInfoBean info = new AppInfoBean();
                    // Label and icon are loaded from the package manager here, so the bean holds
                    // values ready to show.
                    info.name = packageInfo.applicationInfo.loadLabel(activity.getPackageManager()).toString();
                    info.icon = packageInfo.applicationInfo.loadIcon(activity.getPackageManager());
                    info.installTime = packageInfo.firstInstallTime;
                    info.packageName = packageInfo.packageName;
                    apps.add(info);
                }
            }
        }

    }
}
