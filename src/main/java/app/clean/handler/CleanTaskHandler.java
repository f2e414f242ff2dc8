/*
 * Dispatches many unrelated callbacks through one object whose `type` code picks the behaviour to
 * run on `target`. Each constructor stores one screen, presenter or ad holder and fixes the code.
 * Each interface method casts `target` back to the class it expects, so an instance only works for
 * the methods that match its constructor. The `subscribe` branches do the blocking work: cleaning
 * checked junk, scanning running apps, APK files, uninstall residue and cache, querying media rows
 * for large files, and listing folder contents. They push results through the emitter, and
 * `accept` case 11 merges junk results into groups until a final string marks the scan finished.
 * The remaining methods forward clicks, switch changes, timer ticks and permission results, start
 * the ad SDK or show an interstitial once, and report ad dislikes.
 */
package app.clean.handler;

import app.net.JunkSizeUtils;

import app.click2.PreferenceEditors;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import cn.solroto.wifi.v2.ui.scan.WifiListFragment;
import cn.solroto.wifi.v2.ui.scan.WifiListViewModel;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.adevent.ADListener;
import com.solroto.clean.CleanModule;
import com.solroto.clean.model.ApkFileInfo;
import com.solroto.clean.model.JunkWrapper;
import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.model.path.UselessApk;
import com.solroto.clean.tool.qq.activity.BeltaFenAudActivity;
import com.solroto.clean.tool.qq.adapter.BeltaFenAudAdapter;
import com.solroto.clean.tool.wechat.activity.WechatCleanAudActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanFileActivity;
import com.solroto.clean.tool.wechat.adapter.WechatCleanAudAdapter;
import com.solroto.clean.tool.wechat.adapter.WechatCleanFileAdapter;
import com.solroto.clean.ui.autov.AutomaticVirusActivity;
import com.solroto.clean.ui.battery.fragment.BatteryOptimizeFragment;
import com.solroto.clean.ui.clean.fragment.NewPlusCleanMainFragment;
import com.solroto.clean.ui.clean.fragment.ScanFragment;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.activity.WhiteListSettingActivity;
import com.solroto.clean.ui.main.adapter.PhoneAccessBelowAdapter;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.JunkGroup;
import com.solroto.clean.ui.main.bean.SecondJunkInfo;
import com.solroto.clean.ui.main.bean.SecondLevelEntity;
import com.solroto.clean.ui.main.bean.ThirdLevelEntity;
import com.solroto.clean.ui.view.HomeMainTableView;
import com.solroto.clean.ui.view.MainTableView;
import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import adapi.InterstitialAd;

import adcore.AdLog;
import adcore.AdManager;
import adcore.AdRuntime;

import cooling.CoolingCallback;

import app.state.AppHolder;

import app.util.StringDecoder;

import app.config2.ActivityHelper;

import ad.event.AdEventCallback;
import ad.provider.AdLoadState;

import filescan.BigFileScanPresenter;
import filescan.FolderScanPresenter;
import filescan.MemoryScanPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import interstitial.InterstitialAdLoader;

import nativead.NativeAdHolder;
import ads.nativeexpress.FeedExpressAd;

import io.reactivex.ObservableEmitter;

import presenter.JunkCleanPresenter;
import presenter.JunkScanPresenter;
import presenter.ScanResultPresenter;

import io.reactivex.ObservableOnSubscribe;

import app.util2.ApkScanner;
import app.util2.Collections2;
import scanner.FileHelper;
import app.util2.CleanManager;
import scanner.MemoryUtils;
import app.util2.HeaderStore;

import ttad.TTInitCallback;

import viruskill.VirusScanState;

import whitelist.WhiteListStore;

public final class CleanTaskHandler 
        implements Consumer
        , NativeResponse.AdDislikeListener
        , AdManager.Action
        , BeltaFenAudAdapter.OnCheckListener
        , WechatCleanAudAdapter.OnCheckListener
        , WechatCleanFileAdapter.OnSelectListener
        , HomeMainTableView.OnItemClickListener
        , ObservableOnSubscribe
        , PhoneAccessBelowAdapter.OnCheckListener
        , CoolingCallback
        , SwitchButton.OnCheckedChangeListener
        , Predicate
        , ActivityHelper.MainThreadTask {

    /**
     * The object every callback acts on. Its runtime class is fixed by the constructor used and
     * must match the cast in whichever method is later invoked, or that method throws
     * ClassCastException.
     */
    public final Object target;

    // Selects which callback behaviour this instance performs; set by the constructor used.
    public final int type;

    /**
     * Type 0: `accept` asks this fragment's view model for a new Wi-Fi scan.
     */
    public CleanTaskHandler(WifiListFragment paramFragment) {
        this.type = 0;
        this.target = paramFragment;
    }

    /**
     * Type 2: `execute` builds this config and starts the ad SDK with it.
     */
    public CleanTaskHandler(TTAdConfig.Builder builder) {
        this.type = 2;
        this.target = builder;
    }

    /**
     * Types 4, 5 and 6 come from the three list-screen constructors here and are routed by
     * `onCheck` to the matching activity's static handler.
     */
    public CleanTaskHandler(BeltaFenAudActivity paramBeltaFenAudActivity) {
        this.type = 4;
        this.target = paramBeltaFenAudActivity;
    }

    public CleanTaskHandler(WechatCleanAudActivity paramWechatCleanAudActivity) {
        this.type = 5;
        this.target = paramWechatCleanAudActivity;
    }

    public CleanTaskHandler(WechatCleanFileActivity paramWechatCleanFileActivity) {
        this.type = 6;
        this.target = paramWechatCleanFileActivity;
    }

    /**
     * Type 7: `accept` forwards each Long tick to this activity.
     */
    public CleanTaskHandler(AutomaticVirusActivity paramAutomaticVirusActivity) {
        this.type = 7;
        this.target = paramAutomaticVirusActivity;
    }

    /**
     * Type 8: `accept` forwards each Long timer tick to this fragment.
     */
    public CleanTaskHandler(BatteryOptimizeFragment paramBatteryOptimizeFragment) {
        this.type = 8;
        this.target = paramBatteryOptimizeFragment;
    }

    /**
     * Type 9: `onItemClick` forwards table clicks to this fragment.
     */
    public CleanTaskHandler(NewPlusCleanMainFragment paramNewPlusCleanMainFragment) {
        this.type = 9;
        this.target = paramNewPlusCleanMainFragment;
    }

    /**
     * Type 10: `accept` forwards a Boolean permission result to this fragment.
     */
    public CleanTaskHandler(ScanFragment paramScanFragment) {
        this.type = 10;
        this.target = paramScanFragment;
    }

    /**
     * Type 14 is not named in `onCheck`; it reaches this activity through that method's default
     * branch.
     */
    public CleanTaskHandler(PhoneCleanActivity paramPhoneCleanActivity) {
        this.type = 14;
        this.target = paramPhoneCleanActivity;
    }

    public CleanTaskHandler(PhoneCoolingActivity paramPhoneCoolingActivity) {
        this.type = 15;
        this.target = paramPhoneCoolingActivity;
    }

    /**
     * Type 16: `onCheckedChanged` forwards switch toggles to this activity.
     */
    public CleanTaskHandler(WhiteListSettingActivity paramWhiteListSettingActivity) {
        this.type = 16;
        this.target = paramWhiteListSettingActivity;
    }

    /**
     * Type 20: `accept` treats any emission as a click on this row.
     */
    public CleanTaskHandler(MainTableView.RecycleViewAdapter.ItemViewHolder paramItemViewHolder) {
        this.type = 20;
        this.target = paramItemViewHolder;
    }

    /**
     * Type 21 is the default branch of `accept` and expects a Boolean permission result.
     */
    public CleanTaskHandler(VirusKillOverallActivity paramVirusKillOverallActivity) {
        this.type = 21;
        this.target = paramVirusKillOverallActivity;
    }

    /**
     * Type 1 and type 24 below are the two ad holders that `onDislikeClick` reads a listener from.
     */
    public CleanTaskHandler(NativeAdHolder paramNativeAdHolder) {
        this.type = 1;
        this.target = paramNativeAdHolder;
    }

    /**
     * Type 3 is the default branch of `execute`, which shows this loader's interstitial at most
     * once.
     */
    public CleanTaskHandler(InterstitialAdLoader paramInterstitialAdLoader) {
        this.type = 3;
        this.target = paramInterstitialAdLoader;
    }

    /**
     * Type 12: `subscribe` deletes the checked junk held by this presenter and emits the bytes
     * freed.
     */
    public CleanTaskHandler(JunkCleanPresenter paramJunkCleanPresenter) {
        this.type = 12;
        this.target = paramJunkCleanPresenter;
    }

    /**
     * Type 13: `subscribe` runs the full junk scan and emits one wrapper per category, then an end
     * marker.
     */
    public CleanTaskHandler(JunkScanPresenter paramJunkScanPresenter) {
        this.type = 13;
        this.target = paramJunkScanPresenter;
    }

    /**
     * Type 11: `accept` consumes what the type-13 scan emits and fills this presenter's groups.
     */
    public CleanTaskHandler(ScanResultPresenter paramScanResultPresenter) {
        this.type = 11;
        this.target = paramScanResultPresenter;
    }

    /**
     * Type 17: `subscribe` looks up large files and emits their total size followed by the
     * non-empty groups.
     */
    public CleanTaskHandler(BigFileScanPresenter paramBigFileScanPresenter) {
        this.type = 17;
        this.target = paramBigFileScanPresenter;
    }

    /**
     * Type 18: `subscribe` emits the running-app list once.
     */
    public CleanTaskHandler(MemoryScanPresenter paramMemoryScanPresenter) {
        this.type = 18;
        this.target = paramMemoryScanPresenter;
    }

    /**
     * Type 19 is the default branch of `subscribe`, which lists files under this presenter's root
     * and then completes.
     */
    public CleanTaskHandler(FolderScanPresenter paramFolderScanPresenter) {
        this.type = 19;
        this.target = paramFolderScanPresenter;
    }

    /**
     * Type 22: `test` filters Long values through this state.
     */
    public CleanTaskHandler(VirusScanState paramVirusScanState) {
        this.type = 22;
        this.target = paramVirusScanState;
    }

    /**
     * Type 23: `start` closes the splash step held in this state.
     */
    public CleanTaskHandler(AdLoadState paramAdLoadState) {
        this.type = 23;
        this.target = paramAdLoadState;
    }

    /**
     * Type 24: `onDislikeClick` reads the listener from this ad instead of from a native holder.
     */
    public CleanTaskHandler(FeedExpressAd paramFeedExpressAd) {
        this.type = 24;
        this.target = paramFeedExpressAd;
    }

    /**
     * Ends the splash ad step once (no ad left to show or wait for): the splash listener is told the ad closed.
     */
    public void start() {
        // Any instance not built from an AdLoadState fails this cast, whatever its type.
        AdLoadState state = (AdLoadState) this.target;
        if (state.finished) {
            return;
        }
        // The flag is set before the listener runs, so a call made again from inside `onClose`
        // returns at the guard instead of notifying twice.
        state.finished = true;
        AdEventCallback callback = state.callback;
        // With no listener, the step is still marked finished, so a listener attached later is
        // never told by this method.
        if (callback != null) {
            callback.onClose();
        }
    }

    public void onCheck(List paramList, int paramInt) {
        // Only types 4, 5 and 6 are matched. Every other type falls to the default and is cast to
        // PhoneCleanActivity, so it must be a type-14 instance.
        switch (this.type) {
            case 4:
                BeltaFenAudActivity.onCheckChanged((BeltaFenAudActivity) this.target, paramList, paramInt);
                return;
            case 5:
                WechatCleanAudActivity.onCheckChanged((WechatCleanAudActivity) this.target, paramList, paramInt);
                return;
            case 6:
                WechatCleanFileActivity.onCheckChanged((WechatCleanFileActivity) this.target, paramList, paramInt);
                return;
            default:
                PhoneCleanActivity.onCheckChanged((PhoneCleanActivity) this.target, paramList, paramInt);
                return;
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton paramSwitchButton, boolean paramBoolean) {
        // Used only by type-16 instances; `type` is not checked, so any other instance fails the
        // cast.
        WhiteListSettingActivity.onSwitchChanged((WhiteListSettingActivity) this.target, paramSwitchButton, paramBoolean);
    }

    @Override
    public void onItemClick(int paramInt) {
        // Used only by type-9 instances; the clicked index is passed through unchanged.
        NewPlusCleanMainFragment.onTableItemClick((NewPlusCleanMainFragment) this.target, paramInt);
    }

    @Override
    public void subscribe(ObservableEmitter paramEmitter) {
        // Running byte total: case 12 adds freed sizes and case 17 adds large-file sizes. The
        // other branches leave it unused.
        long l = 0L;
        switch (this.type) {
            // Walks every non-empty category in junkMap. It frees what each category holds and
            // sums the sizes, and clears presenter.allChecked as soon as a category contains an
            // entry that is not fully checked. Only memory, cache, ad, uninstall and APK
            // categories are handled; any other key is skipped and adds nothing.
            case 12: {
                JunkCleanPresenter presenter = (JunkCleanPresenter) this.target;
                for (Map.Entry<ScanningResultType, ArrayList<FirstJunkInfo>> entry : presenter.junkMap.entrySet()) {
                    if (entry.getValue() != null && entry.getValue().size() > 0) {
                        // For memory, each fully checked entry adds its size and has its process
                        // killed. An unchecked entry is left running and clears both flags.
                        // Example: entries of 30 MB checked and 20 MB unchecked add 30 MB and
                        // leave memoryAllChecked false.
                        if (ScanningResultType.MEMORY_JUNK.equals(entry.getKey())) {
                            for (FirstJunkInfo info : entry.getValue()) {
                                if (info.isAllchecked()) {
                                    l += info.getTotalSize();
                                    JunkSizeUtils.killProcess(info.getAppPackageName(), info.getPid());
                                    continue;
                                }
                                presenter.memoryAllChecked = false;
                                presenter.allChecked = false;
                            }
                            // This continue skips the shared `l += cleanedSize` below, because
                            // memory sizes were already added entry by entry.
                            continue;
                        }
                        long cleanedSize;
                        if (!ScanningResultType.CACHE_JUNK.equals(entry.getKey())) {
                            // For ad junk, the first loop only needs to find one unchecked entry
                            // to clear the flag, so it stops there. The second loop then deletes
                            // the package-named path for every entry, checked or not, before
                            // cleanJunk's return value is credited as the freed size.
                            if (ScanningResultType.AD_JUNK.equals(entry.getKey())) {
                                for (FirstJunkInfo info : entry.getValue()) {
                                    if (!info.isAllchecked()) {
                                        presenter.allChecked = false;
                                        break;
                                    }
                                }
                                for (FirstJunkInfo info : entry.getValue()) {
                                    // The path is the external storage root, then a decoded
                                    // segment, then the package name. A path that does not exist
                                    // is skipped rather than treated as an error.
                                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                                            + StringDecoder.decode("") + info.getAppPackageName());
                                    if (file.exists()) {
                                        FileHelper.delete(file);
                                    }
                                }
                                cleanedSize = JunkSizeUtils.cleanJunk(entry.getValue());
                            } else if (ScanningResultType.UNINSTALL_JUNK.equals(entry.getKey())) {
                                for (FirstJunkInfo info : entry.getValue()) {
                                    if (!info.isAllchecked()) {
                                        presenter.allChecked = false;
                                        break;
                                    }
                                }
                                // The residue base path is the same for every entry, so it is
                                // built once before the loop and each entry only appends its
                                // package name.
                                String residuePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                                        + StringDecoder.decode("");
                                for (FirstJunkInfo info : entry.getValue()) {
                                    File file = new File(new StringBuilder().append(residuePath)
                                            .append(info.getAppPackageName()).toString());
                                    if (file.exists()) {
                                        FileHelper.delete(file);
                                    }
                                }
                                cleanedSize = JunkSizeUtils.cleanJunk(entry.getValue());
                            } else {
                                // The last handled category is APK. Any key not matched by an
                                // earlier test leaves through this continue without touching the
                                // size total.
                                if (!ScanningResultType.APK_JUNK.equals(entry.getKey())) {
                                    continue;
                                }
                                for (FirstJunkInfo info : entry.getValue()) {
                                    if (!info.isAllchecked()) {
                                        presenter.allChecked = false;
                                        break;
                                    }
                                }
                                // APK entries have no extra directory removal here; only cleanJunk
                                // runs and its result is credited.
                                cleanedSize = JunkSizeUtils.cleanJunk(entry.getValue());
                            }
                        } else {
                            // The cache branch reached from the outer else only checks the flag
                            // and lets cleanJunk do the removal and sizing.
                            for (FirstJunkInfo info : entry.getValue()) {
                                if (!info.isAllchecked()) {
                                    presenter.allChecked = false;
                                    break;
                                }
                            }
                            cleanedSize = JunkSizeUtils.cleanJunk(entry.getValue());
                        }
                        // Reached only by the non-memory branches. Each adds the size cleanJunk
                        // reported for its whole list, not a per-entry sum.
                        l += cleanedSize;
                    }
                }
                // Once every category is done, both check flags and a scaled memory figure are
                // committed to preferences. The total is then emitted as a single Long.
                boolean allChecked = presenter.allChecked;
                int memoryLevel = MemoryUtils.memoryLevel;
                PrefsUtils.putBooleanAndCommit("",
                        PreferenceEditors.openEditor("", CleanModule.getContext()), allChecked);
                boolean memoryAllChecked = presenter.memoryAllChecked;
                PreferenceEditors.openEditor("", CleanModule.getContext())
                        .putBoolean(StringDecoder.decode(""), memoryAllChecked).commit();
                // Only three quarters of the current reading is stored. For example, a reading of
                // 80 is saved as 60.
                float memoryUsage = MemoryUtils.getMemoryUsage() * 0.75F;
                PreferenceEditors.openEditor("", CleanModule.getContext())
                        .putFloat(StringDecoder.decode(""), memoryUsage).commit();
                ((ObservableEmitter) paramEmitter).onNext(l);
                return;
            }
            // Emits in a fixed order: memory, APK, uninstall residue, cache (only when the cache
            // map is non-empty), and finally a decoded string. `accept` case 11 watches for that
            // string to mark the scan finished.
            case 13: {
                JunkScanPresenter presenter = (JunkScanPresenter) this.target;
                // Running apps are emitted before any file work, so the memory group can fill
                // while the slower scans continue.
                ArrayList<FirstJunkInfo> runningApps = presenter.scanner.scanRunningApps();
                JunkWrapper wrapper = new JunkWrapper(ScanningResultType.MEMORY_JUNK, runningApps);
                ObservableEmitter sourceEmitter = (ObservableEmitter) paramEmitter;
                sourceEmitter.onNext(wrapper);
                CleanManager scanner = presenter.scanner;
                // Keyed by APK file path, so a file found through two stored paths is turned into
                // a junk entry only once.
                LinkedHashMap map = new LinkedHashMap<>();
                ArrayList<FirstJunkInfo> apkJunk;
                try {
                    // Stored paths come from the database. A null or empty result leaves the list
                    // empty and the collection loop does nothing.
                    ArrayList uselessApks = new ArrayList<>();
                    List<UselessApk> all = AppHolder.pathDatabase.uselessApkDao().getAll();
                    if (!Collections2.isEmpty(all)) {
                        uselessApks.addAll(all);
                    }
                    apkJunk = new ArrayList<>();
                    ApkScanner apkScanner = new ApkScanner(scanner.context);
                    // Each stored path is taken relative to external storage. A directory is
                    // scanned directly. Otherwise the path is cut at the last match of the decoded
                    // separator and that parent is scanned if it is a directory. `lastIndexOf > 0`
                    // rejects both no match (-1) and a match at index 0.
                    for (int i1 = 0; i1 < uselessApks.size(); i1++) {
                        String path = HeaderStore.convertPath(((UselessApk) uselessApks.get(i1)).getFilePath());
                        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                                + File.separator + path);
                        if (file.isDirectory()) {
                            apkScanner.collectApkFiles(file);
                        } else if (!TextUtils.isEmpty(file.getAbsolutePath())) {
                            int lastIndexOf = file.getAbsolutePath().lastIndexOf(StringDecoder.decode(""));
                            if (lastIndexOf > 0) {
                                String parentPath = file.getAbsolutePath().substring(0, lastIndexOf);
                                if (new File(parentPath).isDirectory()) {
                                    apkScanner.collectApkFiles(new File(parentPath));
                                }
                            }
                        }
                    }
                    // The collected files are read from the static ApkScanner.apkFileList rather
                    // than from the `apkScanner` instance created above.
                    List<ApkFileInfo> apkFiles = ApkScanner.apkFileList;
                    if (!Collections2.isEmpty(apkFiles)) {
                        for (ApkFileInfo info : (ArrayList<ApkFileInfo>) (ArrayList) apkFiles) {
                            // Null entries and paths already in `map` are skipped.
                            if (info != null && !map.containsKey(info.getFilePath())) {
                                FirstJunkInfo junkInfo = new FirstJunkInfo();
                                // Each entry starts out checked; the install test below then sets
                                // the final checked state.
                                junkInfo.setAllchecked(true);
                                junkInfo.setGarbageType(StringDecoder.decode(""));
                                junkInfo.setTotalSize(info.getApkSize());
                                junkInfo.setGarbageCatalog(info.getFilePath());
                                // Files whose package the scanner ignores are dropped entirely:
                                // they are not added, counted or reported.
                                if (!scanner.isIgnoredPackage(info.getPackageName())) {
                                    ApplicationInfo applicationInfo = info.getPackageInfo().applicationInfo;
                                    // Pointing sourceDir and publicSourceDir at the archive lets
                                    // the package manager load the label and icon from a file that
                                    // need not be installed.
                                    applicationInfo.sourceDir = info.getFilePath();
                                    applicationInfo.publicSourceDir = info.getFilePath();
                                    junkInfo.setAppPackageName(info.getPackageName());
                                    junkInfo.setVersionName(info.getVersionName());
                                    junkInfo.setVersionCode(info.getVersionCode());
                                    junkInfo.setAppGarbageName(scanner.packageManager
                                            .getApplicationLabel(info.getPackageInfo().applicationInfo).toString());
                                    junkInfo.setGarbageIcon(scanner.getIcon(applicationInfo));
                                    junkInfo.setAppName(scanner.getAppName(applicationInfo));
                                    // An APK whose package is already installed is pre-checked for
                                    // deletion; one that is not installed starts unchecked. The
                                    // description strings come from app resources.
                                    if (FileHelper.isInstalled(info.getPackageName())) {
                                        junkInfo.setDescp(scanner.context.getString(2131755200));
                                        junkInfo.setApkInstalled(true);
                                        junkInfo.setAllchecked(true);
                                    } else {
                                        junkInfo.setDescp(scanner.context.getString(2131755201));
                                        junkInfo.setApkInstalled(false);
                                        junkInfo.setAllchecked(false);
                                    }
                                    junkInfo.setIsthreeLevel(false);
                                    // White-listed packages are never emitted. Every other entry
                                    // is recorded in `map`, added to the list, and has its size
                                    // reported to the scan listener, if one is set, as it is
                                    // found.
                                    if (!WhiteListStore.getPackages().contains(info.getPackageName())) {
                                        map.put(junkInfo.getGarbageCatalog(), junkInfo.getAppPackageName());
                                        apkJunk.add(junkInfo);
                                        CleanManager.ScanListener scanListener = scanner.listener;
                                        if (scanListener != null) {
                                            scanListener.onSizeFound(junkInfo.getTotalSize());
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception during the APK scan discards whatever was collected so far,
                    // and the empty list then triggers the fallback below.
                    apkJunk = new ArrayList<>();
                }
                // The scanner's own APK scan runs both after a failure and when the scan above
                // simply found nothing.
                if (Collections2.isEmpty(apkJunk)) {
                    apkJunk.addAll(presenter.scanner.getApkJunk());
                }
                sourceEmitter.onNext(new JunkWrapper(ScanningResultType.APK_JUNK, apkJunk));
                ArrayList<FirstJunkInfo> residueJunk = presenter.scanner.scanUninstallResidue();
                sourceEmitter.onNext(new JunkWrapper(ScanningResultType.UNINSTALL_JUNK, residueJunk));
                HashMap<ScanningResultType, ArrayList<FirstJunkInfo>> cacheMap = presenter.scanner.scanCache();
                // Cache is emitted only for a non-empty map. The CACHE_JUNK entry is fetched
                // without a null check, so the wrapper may carry a null list.
                if (!Collections2.isMapEmpty(cacheMap)) {
                    ScanningResultType cacheType = ScanningResultType.CACHE_JUNK;
                    ArrayList<FirstJunkInfo> cacheJunk = cacheMap.get(cacheType);
                    sourceEmitter.onNext(new JunkWrapper(cacheType, cacheJunk));
                }
                // End marker for this scan. Case 11 in `accept` compares incoming strings with
                // this same decoded value.
                sourceEmitter.onNext(StringDecoder.decode(""));
                return;
            }
            case 17: {
                BigFileScanPresenter presenter = (BigFileScanPresenter) this.target;
                try {
                    // Queries a content provider with a three-column projection, one selection
                    // argument and a sort order. Only the first and third column indexes are used
                    // below.
                    Cursor cursor = CleanModule.getContext().getContentResolver()
                            .query(Uri.parse(StringDecoder.decode("")),
                                    new String[]{StringDecoder.decode(""), StringDecoder.decode(""),
                                            StringDecoder.decode("")}, StringDecoder.decode(""),
                                    new String[]{StringDecoder.decode("")}, StringDecoder.decode(""));
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndex(StringDecoder.decode(""));
                        cursor.getColumnIndex(StringDecoder.decode(""));
                        int columnIndex2 = cursor.getColumnIndex(StringDecoder.decode(""));
                        if (cursor.moveToFirst()) {
                            do {
                                // The first used column must hold a file path and the other used
                                // column a type string; each row's name and type are also printed
                                // to standard output.
                                File file = new File(cursor.getString(columnIndex));
                                String string = cursor.getString(columnIndex2);
                                System.out.println(file.getName()
                                        + StringDecoder.decode("") + string);
                                if (file.exists()) {
                                    long length = file.length();
                                    // Stop at the first file smaller than 10 MB.
                                    if (length < 10485760L) {
                                        break;
                                    }
                                    ThirdLevelEntity entity = new ThirdLevelEntity();
                                    entity.setFile(file);
                                    // A row with an empty type string is neither grouped nor added
                                    // to the total.
                                    if (!TextUtils.isEmpty(string)) {
                                        // The type string is tested against decoded substrings in
                                        // a fixed order, and the first match chooses the group, so
                                        // a string matching several lands in the earliest one. A
                                        // string that contains any of the three values tested next
                                        // goes to the fourth group.
                                        if (string.contains(StringDecoder.decode(""))) {
                                            entity.setContent(StringDecoder.decode(""));
                                            presenter.firstCategoryGroup.addSubItem(entity);
                                            presenter.firstCategoryGroup.addSize(length);
                                        } else if (string.contains(StringDecoder.decode(""))) {
                                            entity.setContent(StringDecoder.decode(""));
                                            presenter.secondCategoryGroup.addSubItem(entity);
                                            presenter.secondCategoryGroup.addSize(length);
                                        } else if (!string.contains(StringDecoder.decode(""))
                                                && !string.contains(StringDecoder.decode(""))
                                                && !string.contains(StringDecoder.decode(""))) {
                                            // Among the rest, one substring selects the third
                                            // group, and any of four others selects the fifth.
                                            if (string.contains(StringDecoder.decode(""))) {
                                                entity.setContent(StringDecoder.decode(""));
                                                presenter.thirdCategoryGroup.addSubItem(entity);
                                                presenter.thirdCategoryGroup.addSize(length);
                                            } else {
                                                if (!string.contains(StringDecoder.decode(""))
                                                        && !string.contains(StringDecoder.decode(""))
                                                        && !string.contains(StringDecoder.decode(""))
                                                        && !string.contains(StringDecoder.decode(""))) {
                                                    // In a do-while this continue jumps to moveToNext,
                                                    // so a row matching no substring is neither grouped
                                                    // nor counted.
                                                    continue;
                                                }
                                                entity.setContent(StringDecoder.decode(""));
                                                presenter.fifthCategoryGroup.addSubItem(entity);
                                                presenter.fifthCategoryGroup.addSize(length);
                                            }
                                        } else {
                                            entity.setContent(StringDecoder.decode(""));
                                            presenter.fourthCategoryGroup.addSubItem(entity);
                                            presenter.fourthCategoryGroup.addSize(length);
                                        }
                                        // Only files placed in a group add to the total. Example:
                                        // grouped files of 12 MB and 15 MB emit 27 MB even if
                                        // other large rows were skipped.
                                        l += length;
                                    }
                                }
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                        // Groups that received no files are left out, so the consumer only sees
                        // categories that have entries. The total is emitted first, then this
                        // list.
                        ArrayList list = new ArrayList<>();
                        for (SecondLevelEntity group : presenter.categoryGroups) {
                            if (group.getChildNode() != null && group.getChildNode().size() > 0) {
                                list.add(group);
                            }
                        }
                        ObservableEmitter sourceEmitter = (ObservableEmitter) paramEmitter;
                        sourceEmitter.onNext(l);
                        sourceEmitter.onNext(list);
                    }
                } catch (Exception e) {
                    // On any exception, including a failed query, nothing is emitted. A null
                    // cursor also emits nothing.
                    e.printStackTrace();
                }
                return;
            }
            case 18: {
                // Type 18 emits the running-app list as one value and does not complete the
                // emitter.
                ArrayList<FirstJunkInfo> list = ((MemoryScanPresenter) this.target).scanner.scanRunningApps();
                ((ObservableEmitter) paramEmitter).onNext(list);
                return;
            }
            default: {
                // The default branch serves type 19. It looks two levels below rootPath and adds
                // every entry found in the matching subfolders.
                FolderScanPresenter presenter = (FolderScanPresenter) this.target;
                String rootPath = presenter.rootPath;
                File root = new File(rootPath);
                if (root.isDirectory()) {
                    File[] files = root.listFiles();
                    if (files != null) {
                        for (File accountDir : files) {
                            // Only child directories with names longer than 20 characters are
                            // entered. For example, a 32-character name passes and an 8-character
                            // name does not.
                            if (accountDir.isDirectory() && accountDir.getName().length() > 20) {
                                File[] accountFiles = accountDir.listFiles();
                                // listFiles returns null when a folder can't be read, so each
                                // level is null-checked and skipped rather than failing.
                                if (accountFiles != null) {
                                    for (File subDir : accountFiles) {
                                        // Inside each such directory, only subfolders whose names
                                        // equal one of the two decoded names are listed; every
                                        // entry in them, file or folder, is passed to addFile.
                                        if (subDir.isDirectory() && (subDir.getName()
                                                .equals(StringDecoder.decode(""))
                                                || subDir.getName().equals(StringDecoder.decode("")))) {
                                            File[] subFiles = subDir.listFiles();
                                            if (subFiles != null) {
                                                for (File subFile : subFiles) {
                                                    presenter.addFile(subFile.getPath());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                ObservableEmitter sourceEmitter = (ObservableEmitter) paramEmitter;
                // This is the only subscribe branch that completes. The empty string tells the
                // consumer that listing ended, even when nothing was added.
                sourceEmitter.onNext("");
                sourceEmitter.onComplete();
                return;
            }
        }
    }

    public void execute() {
        // Type 2 starts the ad SDK; every other type takes the default branch and is cast to
        // InterstitialAdLoader.
        switch (this.type) {
            case 2: {
                TTAdConfig.Builder builder = (TTAdConfig.Builder) this.target;
                try {
                    // Any Throwable from building the config or starting the SDK is logged and
                    // swallowed, so a failed ad start-up does not propagate to the caller.
                    TTAdSdk.init(AdRuntime.getContext(), builder.build(), new TTInitCallback());
                } catch (Throwable localThrowable) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""), localThrowable);
                }
                return;
            }
            default: {
                InterstitialAdLoader loader = (InterstitialAdLoader) this.target;
                InterstitialAd interstitialAd = loader.interstitialAd;
                // The ad is shown at most once per loader. The flag is set only after show, so
                // calling this before the ad is loaded leaves it unset and a later call can still
                // show it.
                if (interstitialAd != null && !loader.shown) {
                    interstitialAd.show();
                    AdLog.log(StringDecoder.decode(""));
                    loader.shown = true;
                }
                return;
            }
        }
    }

    @Override
    public boolean test(Object paramObject) {
        // Type 22 only. The emitted value must be a Long, and the static helper decides from the
        // scan state whether it passes.
        return VirusKillOverallActivity.shouldEmit((VirusScanState) this.target, (Long) paramObject);
    }

    @Override
    public void accept(Object paramObject) {
        switch (this.type) {
            case 0: {
                WifiListFragment fragment = (WifiListFragment) this.target;
                // Type 0 ignores the emitted value and always requests a new scan through the
                // fragment's view model, with the fragment's context.
                WifiListViewModel model = WifiListFragment.access$getViewModel(fragment);
                Context context = fragment.requireContext();
                model.scanWifi(context, true);
                return;
            }
            case 7:
                // Types 7 and 8 expect Long ticks, and type 10 expects a Boolean; a different
                // value type fails the cast.
                AutomaticVirusActivity.onCountTick((AutomaticVirusActivity) this.target, (Long) paramObject);
                return;
            case 8:
                BatteryOptimizeFragment.onTimerTick((BatteryOptimizeFragment) this.target, (Long) paramObject);
                return;
            case 10:
                ScanFragment.onPermissionResult((ScanFragment) this.target, (Boolean) paramObject);
                return;
            case 11: {
                // Consumes the type-13 scan. Each JunkWrapper is appended to the group of its
                // category and its sizes are summed. A category with no group in junkGroups is
                // silently dropped.
                ScanResultPresenter presenter = (ScanResultPresenter) this.target;
                if (paramObject instanceof JunkWrapper) {
                    JunkWrapper wrapper = (JunkWrapper) paramObject;
                    ScanningResultType type = wrapper.type;
                    ScanningResultType uninstallType = ScanningResultType.UNINSTALL_JUNK;
                    // Uninstall residue also adds the file count of every second-level item to
                    // presenter.fileCount and marks the group finished.
                    if (type == uninstallType) {
                        List<FirstJunkInfo> junkInfoList = wrapper.junkInfoList;
                        JunkGroup group = presenter.junkGroups.get(uninstallType);
                        if (group != null) {
                            for (FirstJunkInfo info : junkInfoList) {
                                group.mChildren.add(info);
                                long mSize = group.mSize;
                                group.mSize = info.getTotalSize() + mSize;
                                if (info.getSubGarbages() != null && info.getSubGarbages().size() > 0) {
                                    for (SecondJunkInfo subInfo : info.getSubGarbages()) {
                                        int fileCount = presenter.fileCount;
                                        presenter.fileCount = subInfo.getFilesCount() + fileCount;
                                    }
                                }
                            }
                            group.isScanningOver = true;
                        }
                    } else {
                        ScanningResultType apkType = ScanningResultType.APK_JUNK;
                        // For APK results, fileCount grows by the number of groups in junkGroups,
                        // not by the number of APKs. Example: with four groups it adds 4 whatever
                        // the list size.
                        if (type == apkType) {
                            List<FirstJunkInfo> junkInfoList = wrapper.junkInfoList;
                            JunkGroup group = presenter.junkGroups.get(apkType);
                            if (group != null) {
                                for (FirstJunkInfo info : junkInfoList) {
                                    group.mChildren.add(info);
                                    long mSize = group.mSize;
                                    group.mSize = info.getTotalSize() + mSize;
                                }
                                int fileCount = presenter.fileCount;
                                presenter.fileCount = presenter.junkGroups.size() + fileCount;
                                group.isScanningOver = true;
                            }
                        } else {
                            ScanningResultType memoryType = ScanningResultType.MEMORY_JUNK;
                            // The memory group is filled but not marked finished here; that
                            // happens when the end marker arrives.
                            if (type == memoryType) {
                                List<FirstJunkInfo> junkInfoList = wrapper.junkInfoList;
                                JunkGroup group = presenter.junkGroups.get(memoryType);
                                if (group != null) {
                                    for (FirstJunkInfo info : junkInfoList) {
                                        group.mChildren.add(info);
                                        long mSize = group.mSize;
                                        group.mSize = info.getTotalSize() + mSize;
                                    }
                                }
                            } else {
                                ScanningResultType cacheType = ScanningResultType.CACHE_JUNK;
                                // Cache is handled like uninstall residue: sizes are summed,
                                // sub-item file counts are added, and the group is marked
                                // finished.
                                if (type == cacheType) {
                                    List<FirstJunkInfo> junkInfoList = wrapper.junkInfoList;
                                    JunkGroup group = presenter.junkGroups.get(cacheType);
                                    if (group != null) {
                                        for (FirstJunkInfo info : junkInfoList) {
                                            group.mChildren.add(info);
                                            long mSize = group.mSize;
                                            group.mSize = info.getTotalSize() + mSize;
                                            if (info.getSubGarbages() != null && info.getSubGarbages().size() > 0) {
                                                for (SecondJunkInfo subInfo : info.getSubGarbages()) {
                                                    int fileCount = presenter.fileCount;
                                                    presenter.fileCount = subInfo.getFilesCount() + fileCount;
                                                }
                                            }
                                        }
                                        group.isScanningOver = true;
                                    }
                                } else {
                                    // Ad-junk wrappers are not merged into any group.
                                    ScanningResultType adType = ScanningResultType.AD_JUNK;
                                }
                            }
                        }
                    }
                }
                // The end marker only finishes the scan while a view is attached. Without one,
                // `scanning` stays true and the groups are not handed over.
                if (paramObject instanceof String && StringDecoder.decode("").equals(paramObject) && presenter.view != null) {
                    JunkGroup group = presenter.junkGroups.get(ScanningResultType.MEMORY_JUNK);
                    if (group != null) {
                        group.isScanningOver = true;
                    }
                    // The memory group is marked finished first, so the view receives every group
                    // in its final state.
                    presenter.view.setScanningFinish(presenter.junkGroups);
                    presenter.scanning = false;
                }
                return;
            }
            case 20: {
                MainTableView.RecycleViewAdapter.ItemViewHolder holder = (MainTableView.RecycleViewAdapter.ItemViewHolder) this.target;
                MainTableView.RecycleViewAdapter adapter = holder.this$1;
                // The row position is read at click time, so the item passed on reflects any moves
                // since the row was bound.
                adapter.this$0.onItemClick.onClick(adapter.mData.get(holder.getAdapterPosition()));
                return;
            }
            default:
                // Type 21 and any type not matched above land here; the value must be a Boolean.
                VirusKillOverallActivity.onPermissionResult((VirusKillOverallActivity) this.target, (Boolean) paramObject);
                return;
        }
    }

    @Override
    public void onDislikeClick() {
        // Type 24 reads the feed ad's listener; every other type is assumed to be a type-1 native
        // holder.
        ADListener listener = this.type == 24 ? ((FeedExpressAd) this.target).adListener : ((NativeAdHolder) this.target).adListener;
        if (listener != null) {
            // Event code 7 goes to the listener only when one is set; otherwise the dislike is
            // dropped.
            AdEventUtils.showEvent(7, listener);
        }
    }
}
