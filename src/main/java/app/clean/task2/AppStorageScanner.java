/*
 * Scans storage in two ways and reports results to the PhoneThinActivity reached through the
 * holder inherited from LifecycleBase. scanFilesAsync walks a directory tree on the io scheduler
 * through walkFiles, streaming every entry name to the activity on the main thread and adding the
 * lengths of matching files into totalSize. scanAppSizes lists packages whose lowest flag bit is
 * clear, then asks the platform for each one's size. Below API 26 it uses a reflected
 * PackageManager call answered through PackageSizeObserver, and from API 26 it uses
 * StorageStatsManager; each result is appended to sizeList and totalSize and announced through
 * updateData. totalSize is shared by both scans and is only ever increased in this class, so
 * repeated scans keep adding onto it.
 */
package app.clean.task2;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.RemoteException;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.solroto.clean.ui.main.activity.PhoneThinActivity;
import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.stats.PackageStatsObserver;
import app.text.TextBuilder;
import app.util.StringDecoder;

import base.LifecycleBase;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AppStorageScanner extends LifecycleBase {
    /**
     * Context for the package and system-service lookups in scanAppSizes; results go to holder,
     * not to this field.
     */
    public RxAppCompatActivity activity;
    /**
     * Apps found by scanAppSizes; cleared at the start of each scan, and its size is the count
     * passed to updateData.
     */
    public List<AppInfoBean> appList = new ArrayList<>();
    /**
     * One entry per size result: one per app below API 26, but one per app per usable storage
     * volume from API 26, so it need not line up with appList; it is never cleared here.
     */
    public List<Long> sizeList = new ArrayList<>();
    /**
     * Running byte total shared by walkFiles, both size paths and PackageSizeObserver.
     */
    public long totalSize = 0;

    public AppStorageScanner(RxAppCompatActivity activity) {
        super(2);
        this.activity = activity;
    }

    /**
     * 异步获取文件夹下所有文件
     *
     * @param rootPath folder
     */
    public void scanFilesAsync(final String rootPath) {
        // The walk runs inside subscribe, so it happens on the thread subscribeOn picks; anything
        // walkFiles throws goes to onError instead of onComplete.
        ObservableCreate<String> observable = new ObservableCreate<>(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                walkFiles(rootPath, emitter);
                ((ObservableEmitter<String>) emitter).onComplete();
            }
        });

        // The Disposable handed to onSubscribe is ignored, so nothing here can stop the walk once
        // it has started.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String file) {
                        ((PhoneThinActivity) holder).updateText(file, totalSize);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        ((PhoneThinActivity) holder).onComplete();
                    }
                });
    }

    /**
     * Depth-first: every child's lowercased name is emitted before any recursion into it, so
     * directories are reported too. Only files whose lowercased name ends with the decoded suffix
     * add their length to totalSize. A path that isn't a directory, or whose listFiles returns
     * null, emits nothing.
     */
    public final void walkFiles(String dirPath, ObservableEmitter<String> emitter) {
        File fileDir = new File(dirPath);
        if (fileDir.isDirectory()) {
            File files[] = fileDir.listFiles();
            if (null != files) {
                for (File file : files) {
                    String fileName = file.getName().toLowerCase();
                    ObservableEmitter<String> taskEmitter = (ObservableEmitter<String>) emitter;
                    taskEmitter.onNext(fileName);

                    if (file.isDirectory()) {
                        // The child path is built from dirPath, a decoded separator and the raw,
                        // not lowercased, name, so the recursion opens the real entry.
                        String path = TextBuilder.newBuilder(dirPath).append(StringDecoder.decode("")).append(file.getName()).toString();
                        walkFiles(path, taskEmitter);
                    } else {
                        // Matching uses the lowercased name; directories never count toward
                        // totalSize.
                        if (fileName.endsWith(StringDecoder.decode(""))) {
                            totalSize += file.length();
                        }
                    }
                }
            }
        }
    }

    /**
     * Everything, including the size queries, runs inside subscribe on the io thread, and all four
     * observer callbacks are empty, so the activity hears of progress only through updateData. The
     * outer try catches only errors thrown while building and subscribing, not those raised during
     * the scan.
     */
    public void scanAppSizes() {
        try {
            ObservableCreate<String> observable = new ObservableCreate<>(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    // Waits one second on the io thread before listing packages.
                    Thread.sleep(1000);
                    // Only appList is reset; sizeList and totalSize carry over from earlier scans.
                    appList.clear();

                    List<PackageInfo> packages = activity.getPackageManager().getInstalledPackages(0);
                    for (int i = 0; i < packages.size(); i++) {
                        PackageInfo packageInfo = packages.get(i);
                        //过滤出安装的应用
                        if ((packageInfo.applicationInfo.flags & 1) == 0) {
                            AppInfoBean bean = new AppInfoBean();
                            bean.name = packageInfo.applicationInfo.loadLabel(activity.getPackageManager()).toString();
                            bean.icon = packageInfo.applicationInfo.loadIcon(activity.getPackageManager());
                            bean.installTime = packageInfo.firstInstallTime;
                            bean.packageName = packageInfo.packageName;
                            appList.add(bean);
                        }
                    }

                    for (int i = 0; i < appList.size(); i++) {
                        final AppInfoBean info = appList.get(i);
                        final boolean isLast;
                        // isLast marks the final app so its size result can pass true to
                        // updateData; with an empty appList this loop never runs and updateData is
                        // never called.
                        if (i == appList.size() - 1) {
                            isLast = true;
                        } else {
                            isLast = false;
                        }
                        // Below API 26 the size arrives later through the observer; from API 26 it
                        // is queried synchronously here.
                        if (Build.VERSION.SDK_INT < 26) {
                            String mPkgName = info.packageName;
                            if (!TextUtils.isEmpty(mPkgName)) {
                                PackageManager pm = activity.getPackageManager();
                                try {
                                    String decode = StringDecoder.decode("");
                                    // Looks up, by a decoded name, a public PackageManager method
                                    // taking a package name and a PackageStatsObserver, then
                                    // invokes it with a PackageSizeObserver; any reflection
                                    // failure is logged and that app gets no size.
                                    Method getPackageSizeInfoMethod = pm.getClass().getMethod(decode, String.class, PackageStatsObserver.class);
                                    getPackageSizeInfoMethod.invoke(pm, mPkgName, new PackageSizeObserver(mPkgName, isLast));
                                } catch (Exception ex) {
                                    Log.e(StringDecoder.decode(""), TextBuilder.newBuilder("").append(ex.getMessage()).toString());
                                    ex.printStackTrace();
                                }
                            }
                        } else {
                            StorageStatsManager storageStatsManager;
                            StorageStats storageStats;
                            String packageName = info.packageName;
                            // Both system services are fetched by decoded names and cast, and they
                            // are fetched again for every app.
                            storageStatsManager = (StorageStatsManager) activity.getSystemService(StringDecoder.decode(""));
                            StorageManager storageManager = (StorageManager) activity.getSystemService(StringDecoder.decode(""));
                            // Each storage volume is queried separately and every successful
                            // result is added, so an app's size is summed over volumes and
                            // updateData fires once per volume.
                            for (StorageVolume storageVolume : storageManager.getStorageVolumes()) {
                                String uuidStr = storageVolume.getUuid();
                                UUID uuid;
                                try {
                                    // A null volume id is mapped to StorageManager.UUID_DEFAULT.
                                    uuid = uuidStr == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuidStr);
                                } catch (IllegalArgumentException notAUuid) {
                                    // a portable card's id (such as 1234-ABCD) is no UUID, and such a card holds no apps
                                    continue;
                                }
                                // Stays -1 if the package can't be found, and that -1 is still
                                // passed to queryStatsForUid.
                                int uid = -1;

                                try {
                                    uid = activity
                                            .getPackageManager()
                                            .getApplicationInfo(packageName, PackageManager.GET_META_DATA).uid;
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }

                                try {
                                    storageStats = storageStatsManager.queryStatsForUid(uuid, uid);
                                    sizeList.add(storageStats.getAppBytes());
                                    totalSize += storageStats.getAppBytes();
                                    // For the last app every volume result passes true, so the
                                    // activity can get more than one final update; these calls run
                                    // on the io thread because they sit inside subscribe.
                                    if (isLast) {
                                        ((PhoneThinActivity) holder).updateData(appList.size(), totalSize, true);
                                    } else {
                                        ((PhoneThinActivity) holder).updateData(appList.size(), totalSize, false);
                                    }
                                } catch (IOException e) {
                                    // An IOException skips only this volume; the loop goes on.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    ((ObservableEmitter<String>) emitter).onComplete();
                }
            });

            // Subscribing is what starts the scan.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String file) {
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One instance per app; it keeps only isLast, so results are told apart by order of arrival,
     * not by package.
     */
    public class PackageSizeObserver extends PackageStatsObserver.Stub {
        public boolean isLast;

        public PackageSizeObserver(String mPkgName, boolean isLast) {
            this.isLast = isLast;
        }

        @Override
        public void onPackageStats(final PackageStats pStats, boolean succeeded) throws RemoteException {
            // Only codeSize is counted, and succeeded is not checked, so pStats is used as given.
            sizeList.add(pStats.codeSize);
            totalSize += pStats.codeSize;

            if (isLast) {
                ((PhoneThinActivity) holder).updateData(appList.size(), totalSize, true);
            } else {
                ((PhoneThinActivity) holder).updateData(appList.size(), totalSize, false);
            }
        }
    }

    /**
     * Spins the view through a full turn, 0 to 360 on a property named by a decoded string, every
     * 500 ms, linearly and forever; the returned animator has to be cancelled to stop it.
     */
    public ObjectAnimator startRotateAnimation(ImageView imageView) {
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(imageView, StringDecoder.decode(""), 0.0f, 360.0f);
        rotateAnim.setDuration(500);
        // -1 for infinity loop
        rotateAnim.setRepeatCount(-1);
        TimeInterpolator interpolator = new LinearInterpolator();
        rotateAnim.setInterpolator(interpolator);
        rotateAnim.start();
        return rotateAnim;
    }

    /**
     * Formats p as a percentage of t in the default locale, with at most accuracy fraction digits
     * rounded half up, the locale's grouping and decimal marks, and no percent sign. For p=1, t=8,
     * accuracy 0, the value 12.5 rounds to "13"; for p=1, t=3, accuracy 2, it gives "33.33". If t
     * is 0 the double division yields infinity or NaN, which is printed as the format's symbol
     * rather than thrown.
     */
    public String formatPercent(double p, double t, int accuracy) {
        NumberFormat numberFormat = NumberFormat.getInstance();
        // The cast assumes the default locale's NumberFormat is a DecimalFormat; otherwise it
        // throws ClassCastException.
        DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
        decimalFormat.setMaximumFractionDigits(accuracy);
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return "" + decimalFormat.format(p / t * 100);
    }
}
