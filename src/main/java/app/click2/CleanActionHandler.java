/*
 * Routes many unrelated UI, RxJava and widget callbacks through one object: each constructor
 * stores a target and fixes an integer kind, and each callback method casts the target to the type
 * that kind implies before acting on it. The larger paths run inside subscribe, which for a WeChat
 * home presenter walks storage to fill file groups and launches a batched size scan, for a list
 * deletes files and emits their total size, and for the clean-main presenter emits junk results
 * followed by a marker string. accept consumes such results (the scan presenter case reads exactly
 * the values that last subscribe branch emits), and the remaining methods forward a click, check,
 * scroll or progress event to a static handler on the target's class.
 */
package app.click2;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;
import android.util.Log;

import androidx.core.widget.NestedScrollView;

import cn.solroto.wifi.WiFiHomeFragment;

import com.blankj.utilcode.util.Utils;
import com.solroto.clean.R;
import com.solroto.clean.model.JunkWrapper;
import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.tool.notify.activity.NotifyCleanSetActivity;
import com.solroto.clean.tool.wechat.activity.WechatClean2ResultActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanResultActivity;
import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;
import com.solroto.clean.tool.wechat.bean.Logger;
import com.solroto.clean.tool.wechat.bean.WxAndQqScanPathInfo;
import com.solroto.clean.ui.battery.fragment.BatteryOptimizeFragment;
import com.solroto.clean.ui.clean.CleanMainFragment;
import com.solroto.clean.ui.clean.fragment.NewPlusCleanMainFragment;
import com.solroto.clean.ui.main.activity.CleanBigFileActivity;
import com.solroto.clean.ui.main.activity.FileHomeActivity;
import com.solroto.clean.ui.main.activity.GameListActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerDetailActivity;
import com.solroto.clean.ui.main.activity.PreviewImageActivity;
import com.solroto.clean.ui.main.adapter.GameListAdapter;
import com.solroto.clean.ui.main.adapter.ImagePreviewAdapter;
import com.solroto.clean.ui.main.adapter.SuperPowerCleanAdapter;
import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.FirstLevelEntity;
import com.solroto.clean.ui.main.bean.JunkGroup;
import com.solroto.clean.ui.main.bean.SecondJunkInfo;
import com.solroto.clean.ui.main.widget.CleanAnimView;
import com.solroto.clean.ui.main.widget.CleanedAnimView;
import com.solroto.clean.ui.toolbox.WiFiSecurityMeasureFragment;
import com.solroto.clean.ui.toolbox.WiFiSecurityScanFragment;
import com.solroto.clean.ui.view.HomeMainTableView;
import com.solroto.clean.ui.view.HomeToolTableView;
import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;
import com.solroto.clean.widget.CircleProgressView;
import com.suke.widget.SwitchButton;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import app.util.StringDecoder;

import app.model2.ValueWrapper;

import app.ref.BaseView;

import app.cache.WxBeltaFenTask;
import app.cache.ActivityCallback;
import app.cache.FlushRunnable;
import app.cache.CleanProgressPoller;
import app.cache.NoOpSubscriber;

import app.clean.task.WechatSizeTask;
import app.clean.task.WechatCleanHomePresenter;

import ui.clean.CleanView;
import ui.clean.ScanView;

import app.presenter.ScanPresenter;
import app.presenter.CleanMainPresenter;
import app.presenter.ScanResultModel;

import app.util2.TimeFactorCalculator;
import app.util2.DateHelper;
import app.util2.TaskExecutor;
import app.util2.Collections2;

import app.model4.ToggleFlag;

import app.callback4.Callback2;

import app.clean.task2.HardwareInfoCollector;
import app.clean.task2.CleanCategory;

import ad.provider.AdLoadListener;
import ad.provider.AdLoadState;

import app.log.DebugLog;


import io.reactivex.ObservableEmitter;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;


import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import app.text.TextBuilder;

import base.LifecycleBase;

import holder.VirusScanListener;

import app.net5.DeviceScanTask;

/**
 * Shared callback implementation; {@code kind} selects which target a call is routed to.
 */
public final class CleanActionHandler implements NestedScrollView.OnScrollChangeListener, Consumer, SwitchButton.OnCheckedChangeListener, CleanedAnimView.CleanListener, CleanAnimView.ClickListener, ObservableOnSubscribe, Predicate, HomeMainTableView.OnTableItemClickListener, HomeToolTableView.OnItemClickListener, CircleProgressView.ProgressListener, GameListAdapter.OnItemListener, Callback2, SuperPowerCleanAdapter.OnCheckListener, ImagePreviewAdapter.OnPreviewListener, DeviceScanTask.ActivityTracker {

    /**
     * Set only by the constructors, each of which assigns a different value from 0 to 23; the
     * switch statements test it to pick a branch, and kinds with no case label fall through to
     * each method's default branch.
     */
    public final int kind;

    /**
     * Held as Object and cast on every call; a handler built for one target type and registered
     * for a callback meant for another fails with ClassCastException at the cast.
     */
    public final Object target;

    /**
     * Handles kind 6 (WeChat home presenter), kind 7 (list of items to delete) and, through
     * default, kind 11 (clean-main presenter); the emitter is raw, so whatever is pushed into it
     * must match what the subscriber casts to.
     */
    @Override
    public void subscribe(ObservableEmitter emmiter) {
        switch (kind) {
            
            case 6: {
                
                // Fills the presenter's received, recent, old, video, picture and document groups
                // in that order, then starts the size scan that reports back through the emitter.
                WechatCleanHomePresenter presenter = (WechatCleanHomePresenter) target;
                // One title entity per title string, with type and id equal to the index, so group
                // i in each list corresponds to title i; later code indexes these lists by fixed
                // positions, so the title arrays must be long enough for those indexes.
                String[] titles = presenter.activity.getResources().getStringArray(R.array.file_title_array);

                FileTitleEntity titleEntity;
                for(int i = 0; i < titles.length; ++i) {
                    titleEntity = new FileTitleEntity();
                    titleEntity.title = titles[i];
                    titleEntity.type = i;
                    titleEntity.id = String.valueOf(i);
                    presenter.receivedGroups.add(titleEntity);
                }

                // Walks three levels under sdcardPath: top-level directories whose name is longer
                // than 20 characters, their subdirectories matching either of two names, then
                // every entry inside, each passed to scanWechatFiles; each listFiles result is
                // null-checked because it returns null for unreadable or non-directory paths.
                String filePath = presenter.sdcardPath;
                File rootFile = new File(filePath);
                if (rootFile.isDirectory()) {
                    File[] rootFiles = rootFile.listFiles();
                    if (rootFiles != null) {
                        for (File fileTwo : rootFiles) {
                            if (fileTwo.isDirectory() && fileTwo.getName().length() > 20) {
                                File[] subFiles = fileTwo.listFiles();
                                if (subFiles != null) {
                                    for (File file2 : subFiles) {
                                        if (file2.isDirectory() && (file2.getName().equals(StringDecoder.decode("")) || file2.getName().equals(StringDecoder.decode("")))) {
                                            File[] files = file2.listFiles();
                                            if (files != null) {
                                                for (File file3 : files) {
                                                    presenter.scanWechatFiles(file3.getPath());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // The titles are reloaded and new entities built for each group list, so no
                // FileTitleEntity instance is shared between two lists and adding children to one
                // cannot change another.
                titles = presenter.activity.getResources().getStringArray(R.array.file_title_array);

                for(int i = 0; i < titles.length; ++i) {
                    titleEntity = new FileTitleEntity();
                    titleEntity.title = titles[i];
                    titleEntity.type = i;
                    titleEntity.id = String.valueOf(i);
                    presenter.recentGroups.add(titleEntity);
                }

                // The scan path is sdcardPath with a decoded suffix appended by plain
                // concatenation, so the suffix must supply any separator itself.
                String qqPathPart2 = presenter.sdcardPath;
                String qqPath2 = qqPathPart2 + StringDecoder.decode("");
                presenter.scanDocuments(qqPath2);

                titles = presenter.activity.getResources().getStringArray(R.array.file_title_array);

                for(int i = 0; i < titles.length; ++i) {
                    titleEntity = new FileTitleEntity();
                    titleEntity.title = titles[i];
                    titleEntity.type = i;
                    titleEntity.id = String.valueOf(i);
                    presenter.oldGroups.add(titleEntity);
                }

                String qqPathPart3 = presenter.sdcardPath;
                String qqPath3 = qqPathPart3 + StringDecoder.decode("");
                presenter.scanPictures(qqPath3);

                // Video groups take their titles from video_title_array rather than
                // file_title_array.
                titles = presenter.activity.getResources().getStringArray(R.array.video_title_array);

                for(int i = 0; i < titles.length; ++i) {
                    titleEntity = new FileTitleEntity();
                    titleEntity.title = titles[i];
                    titleEntity.type = i;
                    titleEntity.id = String.valueOf(i);
                    presenter.videoGroups.add(titleEntity);
                }

                String qqPathPart4 = presenter.sdcardPath;
                String qqPath4 = qqPathPart4 + StringDecoder.decode("");
                presenter.scanVideos(qqPath4);

                titles = presenter.activity.getResources().getStringArray(R.array.file_title_array);

                for(int i = 0; i < titles.length; ++i) {
                    titleEntity = new FileTitleEntity();
                    titleEntity.title = titles[i];
                    titleEntity.type = i;
                    titleEntity.id = String.valueOf(i);
                    presenter.pictureGroups.add(titleEntity);
                }

                // Same account-directory walk as above, but only one named subdirectory is read
                // and only plain files in it are sorted into pictureGroups, so this needs at least
                // five picture groups (indexes 0 to 4).
                String qqPath5 = presenter.sdcardPath;
                File qqPathFile = new File(qqPath5);
                if (qqPathFile.isDirectory()) {
                    File[] accountDirs = qqPathFile.listFiles();
                    if (accountDirs != null) {
                        for (File fileThree : accountDirs) {
                            if (fileThree.isDirectory() && fileThree.getName().length() > 20) {
                                File[] subDirs = fileThree.listFiles();
                                if (subDirs != null) {
                                    for (File file3 : subDirs) {
                                        if (file3.isDirectory() && file3.getName().equals(StringDecoder.decode(""))) {
                                            File[] files = file3.listFiles();
                                            if (files != null) {
                                                for (File file4 : files) {
                                                    if (!file4.isDirectory()) {
                                                        // Files ending with either of the first two suffixes
                                                        // go straight to group 0; other files are kept only
                                                        // if they end with the third suffix, and then go
                                                        // into a date group.
                                                        if (!file4.getName().endsWith(StringDecoder.decode(""))
                                                                && !file4.getName().endsWith(StringDecoder.decode(""))) {
                                                            if (file4.getName().endsWith(StringDecoder.decode(""))) {
                                                                FileChildEntity fileInfo = new FileChildEntity();
                                                                fileInfo.name = file4.getName();
                                                                fileInfo.path = file4.getPath();
                                                                fileInfo.size = file4.length();
                                                                fileInfo.fileType = 1;
                                                                // The date checks run in order, so a file modified
                                                                // yesterday that is also in the current month lands
                                                                // in group 2, not 3; only files outside the current
                                                                // month and not from yesterday reach group 4.
                                                                if (DateHelper.isSameDay(System.currentTimeMillis(),
                                                                        file4.lastModified())) {
                                                                    fileInfo.parentId = 1;
                                                                    presenter.pictureGroups.get(1).lists.add(fileInfo);
                                                                } else if (DateHelper.isYesterday(file4.lastModified())) {
                                                                    fileInfo.parentId = 2;
                                                                    presenter.pictureGroups.get(2).lists.add(fileInfo);
                                                                } else if (DateHelper.isSameMonth(System.currentTimeMillis(),
                                                                        file4.lastModified())) {
                                                                    fileInfo.parentId = 3;
                                                                    presenter.pictureGroups.get(3).lists.add(fileInfo);
                                                                } else {
                                                                    fileInfo.parentId = 4;
                                                                    presenter.pictureGroups.get(4).lists.add(fileInfo);
                                                                }
                                                            }
                                                        } else {
                                                            // Group 0 entries get parentId 0 but keep the
                                                            // default fileType, unlike the dated entries, which
                                                            // set fileType to 1.
                                                            FileChildEntity fileInfo = new FileChildEntity();
                                                            fileInfo.name = file4.getName();
                                                            fileInfo.path = file4.getPath();
                                                            fileInfo.size = file4.length();
                                                            fileInfo.parentId = 0;
                                                            presenter.pictureGroups.get(0).lists.add(fileInfo);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Document groups also use video_title_array titles, and the dated documents below
                // go into groups 0 to 3, one index lower than the picture buckets, since there is
                // no separate group 0 here.
                String[] titles2 = presenter.activity.getResources().getStringArray(R.array.video_title_array);

                for(int i = 0; i < titles2.length; ++i) {
                    titleEntity = new FileTitleEntity();
                    titleEntity.title = titles2[i];
                    titleEntity.type = i;
                    titleEntity.id = String.valueOf(i);
                    presenter.documentGroups.add(titleEntity);
                }

                String documentPathPart1 = presenter.sdcardPath;
                String documentPathPath2 = new StringBuilder().append(documentPathPart1).append("").toString();
                File documentPathFile = new File(documentPathPath2);
                if (documentPathFile.isDirectory()) {
                    File[] documentFiles = documentPathFile.listFiles();
                    if (documentFiles != null) {
                        for (File file : documentFiles) {
                            // Subdirectories are handed to scanVideos under a rebuilt path; plain
                            // files are kept only if they pass the prefix and suffix tests, then
                            // bucketed by the same same-day, yesterday, same-month, older order.
                            if (file.isDirectory()) {
                                presenter.scanVideos(TextBuilder.newBuilder(documentPathPath2).append(StringDecoder.decode("")).append(file.getName()).toString());
                            } else if (!file.getName().startsWith(StringDecoder.decode(""))
                                    && file.getName().endsWith(StringDecoder.decode(""))) {
                                FileChildEntity fileInfo = new FileChildEntity();
                                fileInfo.name = file.getName();
                                fileInfo.path = file.getPath();
                                fileInfo.size = file.length();
                                fileInfo.fileType = 1;
                                if (DateHelper.isSameDay(System.currentTimeMillis(), file.lastModified())) {
                                    presenter.documentGroups.get(0).lists.add(fileInfo);
                                } else if (DateHelper.isYesterday(file.lastModified())) {
                                    presenter.documentGroups.get(1).lists.add(fileInfo);
                                } else if (DateHelper.isSameMonth(System.currentTimeMillis(), file.lastModified())) {
                                    presenter.documentGroups.get(2).lists.add(fileInfo);
                                } else {
                                    presenter.documentGroups.get(3).lists.add(fileInfo);
                                }
                            }
                        }
                    }
                }

                // The scanner has no progress listener; WechatSizeTask is its listener and holds
                // the emitter, which is how results of this branch reach the subscriber.
                ActivityCallback scanner = new ActivityCallback();
                WechatSizeTask sizeTask = new WechatSizeTask(presenter, emmiter);
                scanner.progressListener = null;
                scanner.listener = sizeTask;
                // These totals and info objects are static on ActivityCallback, so they are shared
                // by every scanner; resetting them here discards whatever an earlier scan
                // accumulated.
                ActivityCallback.totalScannedSize = 0L;
                scanner.scanDone = false;
                scanner.broadcastSent = false;
                ActivityCallback.picInfo.reDataInfo();
                ActivityCallback.videoInfo.reDataInfo();
                ActivityCallback.emojiInfo.reDataInfo();
                ActivityCallback.docInfo.reDataInfo();
                ActivityCallback.voiceInfo.reDataInfo();
                ActivityCallback.cacheInfo.reDataInfo();
                ActivityCallback.otherInfo.reDataInfo();
                ActivityCallback.apkInfo.reDataInfo();
                ActivityCallback.mineInfo.reDataInfo();
                ActivityCallback.mineFileInfo.reDataInfo();
                ActivityCallback.miscInfo.reDataInfo();

                // Only entries whose name is exactly 32 characters long are collected as account
                // directories for the path expansion below.
                ArrayList<String> wxHashDirs = new ArrayList<>();
                String wxPath = String.valueOf(Environment.getExternalStorageDirectory()) + StringDecoder.decode("");
                File wxDir = new File(wxPath);
                // When the base directory does not exist the scan is marked finished and the total
                // is emitted at once, so the subscriber still receives a result.
                if (!wxDir.exists()) {
                    scanner.markAllFinished();
                    sizeTask.emitTotalSize();
                    Logger.i(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    File[] wxFiles = wxDir.listFiles();
                    if (wxFiles != null) {
                        for (File file : wxFiles) {
                            if (file.getName().length() == 32) {
                                wxHashDirs.add(file.getName());
                            }
                        }
                    }

                    // Each entry pairs a category type with a path; entries of the same type are
                    // later scanned together in one batch.
                    ArrayList<WxAndQqScanPathInfo> wxPathList = new ArrayList<>();
                    wxPathList.add(new WxAndQqScanPathInfo(1, StringDecoder.decode("")));
                    wxPathList.add(new WxAndQqScanPathInfo(1, StringDecoder.decode("")));
                    wxPathList.add(new WxAndQqScanPathInfo(1, StringDecoder.decode("")));
                    wxPathList.add(new WxAndQqScanPathInfo(1, StringDecoder.decode("")));
                    wxPathList.add(new WxAndQqScanPathInfo(1, StringDecoder.decode("")));
                    wxPathList.add(new WxAndQqScanPathInfo(1, StringDecoder.decode("")));
                    wxPathList.add(new WxAndQqScanPathInfo(1, StringDecoder.decode("")));
                    wxPathList.add(new WxAndQqScanPathInfo(1, StringDecoder.decode("")));
                    wxPathList.add(new WxAndQqScanPathInfo(1, StringDecoder.decode("")));
                    wxPathList.add(new WxAndQqScanPathInfo(1, StringDecoder.decode("")));
                    wxPathList.add(new WxAndQqScanPathInfo(1, StringDecoder.decode("")));
                    wxPathList.add(new WxAndQqScanPathInfo(1, StringDecoder.decode("")));
                    wxPathList.add(new WxAndQqScanPathInfo(1, StringDecoder.decode("")));
                    wxPathList.add(new WxAndQqScanPathInfo(1, StringDecoder.decode("")));
                    wxPathList.add(new WxAndQqScanPathInfo(1, StringDecoder.decode("")));
                    wxPathList.add(new WxAndQqScanPathInfo(1, StringDecoder.decode("")));
                    wxPathList.add(new WxAndQqScanPathInfo(1, StringDecoder.decode("")));
                    wxPathList.add(new WxAndQqScanPathInfo(1, StringDecoder.decode("")));
                    wxPathList.add(new WxAndQqScanPathInfo(1, StringDecoder.decode("")));
                    wxPathList.add(new WxAndQqScanPathInfo(3, StringDecoder.decode("")));
                    wxPathList.add(new WxAndQqScanPathInfo(3, StringDecoder.decode("")));
                    wxPathList.add(new WxAndQqScanPathInfo(3, StringDecoder.decode("")));
                    wxPathList.add(new WxAndQqScanPathInfo(4, StringDecoder.decode("")));
                    wxPathList.add(new WxAndQqScanPathInfo(6, StringDecoder.decode("")));
                    wxPathList.add(new WxAndQqScanPathInfo(6, StringDecoder.decode("")));
                    wxPathList.add(new WxAndQqScanPathInfo(5, StringDecoder.decode("")));
                    wxPathList.add(new WxAndQqScanPathInfo(9, StringDecoder.decode("")));
                    wxPathList.add(new WxAndQqScanPathInfo(8, StringDecoder.decode("")));
                    wxPathList.add(new WxAndQqScanPathInfo(2, StringDecoder.decode("")));
                    wxPathList.add(new WxAndQqScanPathInfo(10, StringDecoder.decode("")));
                    wxPathList.add(new WxAndQqScanPathInfo(10, StringDecoder.decode("")));
                    wxPathList.add(new WxAndQqScanPathInfo(10, StringDecoder.decode("")));
                    if (StringDecoder.decode("").equals(null) || StringDecoder.decode("").equals(null)) {
                        ActivityCallback.picInfo.setFinished(true);
                        ActivityCallback.docInfo.setFinished(true);
                        ActivityCallback.emojiInfo.setFinished(true);
                        ActivityCallback.videoInfo.setFinished(true);

                        for (int i = 0; i < wxPathList.size(); ++i) {
                            if (wxPathList.get(i).getType() == 1 || wxPathList.get(i).getType() == 3 || wxPathList.get(i).getType() == 4) {
                                wxPathList.remove(i);
                                --i;
                            }
                        }
                    }

                    // Expand every path containing the account placeholder once per hashed account directory
                    for (int i = 0; i < wxPathList.size(); ++i) {
                        if (wxPathList.get(i).getFilePath().contains(StringDecoder.decode("")) && wxHashDirs.size() > 0) {
                            for (String dirName : wxHashDirs) {
                                wxPathList.add(new WxAndQqScanPathInfo(wxPathList.get(i).getType(), wxPathList.get(i).getFilePath().replace(StringDecoder.decode(""), dirName)));
                            }

                            wxPathList.remove(i);
                            --i;
                        }
                    }

                    // The poller and flush runnables are started before any batch is submitted and
                    // are both given the same scanner the batches report into.
                    if (wxPathList.size() > 0) {
                        TaskExecutor.execute(new CleanProgressPoller(scanner));
                        TaskExecutor.execute(new FlushRunnable(scanner));

                        // Scan the paths batched by type
                        while (wxPathList.size() > 0) {
                            ArrayList<WxAndQqScanPathInfo> pathInfos = new ArrayList<>();
                            pathInfos.add(wxPathList.get(0));
                            wxPathList.remove(0);
                            if (wxPathList.size() > 0) {
                                for (int i = 0; i < wxPathList.size(); ++i) {
                                    if (wxPathList.get(i).getType() == pathInfos.get(0).getType()) {
                                        pathInfos.add(wxPathList.get(i));
                                        wxPathList.remove(i);
                                        --i;
                                    }
                                }
                            }

                            if (pathInfos.size() > 0) {
                                // Each batch runs on the io scheduler with results observed on the
                                // main thread; batches are submitted one after another without
                                // waiting, so they can run concurrently.
                                WxBeltaFenTask wxBeltaFenTask = new WxBeltaFenTask(scanner, pathInfos);
                                new ObservableCreate<>(wxBeltaFenTask).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new NoOpSubscriber(scanner));
                            }
                        }
                    } else {
                        // No paths left after filtering and expansion: finish immediately, as in
                        // the missing-directory case.
                        Logger.i(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        scanner.markAllFinished();
                        sizeTask.emitTotalSize();
                    }
                }

                // This branch never calls onNext or onComplete on the emitter itself; everything
                // the subscriber sees comes through sizeTask.
                return;
            }
            
            case 7: {
                // The list must contain CleanWxItemInfo elements; the raw constructor does not
                // check this, so a wrong element type fails inside the loop.
                List<CleanWxItemInfo> clicked = (List<CleanWxItemInfo>) target;

                for (CleanWxItemInfo cleanWxItemInfo : clicked) {
                    File file = cleanWxItemInfo.getFile();
                    Log.e(StringDecoder.decode(""), TextBuilder.newBuilder("").append(file.getAbsolutePath()).toString());
                    // The boolean from delete is ignored, so an item whose file could not be
                    // removed is still counted in the total below.
                    file.delete();
                }

                // Sizes come from the stored item info rather than file.length(), which returns 0
                // for a file that no longer exists, so summing after deletion still gives the real
                // amount; for items of 2 MB and 3 MB the emitted value is 5 MB.
                long size = 0L;

                for (CleanWxItemInfo info : clicked) {
                    size += info.getFileSize();
                }

                Long total = size;

                ObservableEmitter emitterL = (ObservableEmitter) emmiter;
                emitterL.onNext(total);
                emitterL.onComplete();
                return;

            }

            default: {
                // Resets the presenter's pending count and totalSize, then emits memory, APK,
                // uninstall, cache and ad results in that order, followed by a marker string.
                CleanMainPresenter presenter = (CleanMainPresenter) target;
                try {
                    presenter.pending = 0;
                    presenter.totalSize = 0L;
                    ArrayList<FirstJunkInfo> memoryList = presenter.listener.getJunkList();
                    JunkWrapper junk = new JunkWrapper(ScanningResultType.MEMORY_JUNK, memoryList);
                    ObservableEmitter emitter = (ObservableEmitter) emmiter;
                    emitter.onNext(junk);
                    List<FirstJunkInfo> apks = presenter.listener.getApkJunk();
                    // When the first APK result is empty a second call is made and its entries are
                    // appended into the same list, which therefore must be an ArrayList.
                    if (Collections2.isCollectionEmpty(apks)) {
                        List<FirstJunkInfo> moreApks = presenter.listener.getApkJunk();
                        ((ArrayList) apks).addAll(moreApks);
                    }
                    emitter.onNext(new JunkWrapper(ScanningResultType.APK_JUNK, apks));
                    ArrayList<FirstJunkInfo> uninstalls = presenter.listener.scanUninstalled();
                    emitter.onNext(new JunkWrapper(ScanningResultType.UNINSTALL_JUNK, uninstalls));
                    HashMap<ScanningResultType, ArrayList<FirstJunkInfo>> map = presenter.listener.scanJunk();
                    // Cache and ad results are emitted only when the map has entries, cache before
                    // ad; a missing key yields a wrapper holding null.
                    if (!Collections2.isMapEmpty(map)) {
                        ArrayList<FirstJunkInfo> ads = map.get(ScanningResultType.AD_JUNK);
                        ArrayList<FirstJunkInfo> residues = map.get(ScanningResultType.CACHE_JUNK);
                        emitter.onNext(new JunkWrapper(ScanningResultType.CACHE_JUNK, residues));
                        emitter.onNext(new JunkWrapper(ScanningResultType.AD_JUNK, ads));
                    }

                    // The consumer for kind 13 compares incoming strings against this same decoded
                    // value to detect the end of the scan; the stream is not completed here.
                    emitter.onNext(StringDecoder.decode(""));
                } catch (Exception e) {
                    e.printStackTrace();
                    ((ObservableEmitter) emmiter).tryOnError(e);
                }
                return;
            }
        }
    }

    /**
     * Handles kind 2 (ad reload), 12 (clean finished), 13 (scan results), 19 (big-file results)
     * and, through default, kind 20 (process list).
     */
    @Override
    public void accept(Object value) {
        switch (kind) {
            case 2: {
                AdLoadListener adLoad = (AdLoadListener) target;
                // The value must be a Long even though it is not otherwise used; any other type
                // fails at this cast before the retry runs.
                Long retry = (Long) value;
                DebugLog.logDebug(StringDecoder.decode(""));
                AdLoadState.retryLoad(adLoad.state);
                break;
            }

            case 12: {
                ScanResultModel scan = (ScanResultModel) target;
                // Two events are posted in sequence, first the enabled flag and then the finish
                // text, so subscribers see them in that order.
                ToggleFlag toggleFlag = new ToggleFlag();
                toggleFlag.enabled = true;
                EventBus.getDefault().post(toggleFlag);
                EventBus eventBus = EventBus.getDefault();
                String finishText = "";

                // If the resource lookup throws, finishText stays empty and the ValueWrapper is
                // still posted with that empty text.
                try {
                    Context appContext = Utils.getApp();
                    finishText = appContext.getResources().getString(R.string.finish_clean);
                } catch (Resources.NotFoundException e) {
                }

                eventBus.post(new ValueWrapper(finishText));
                TimeFactorCalculator stats = scan.stats;
                long now = System.currentTimeMillis();
                // The current time is written under a preference key with apply(), which commits
                // in the background, before the view is told the clean is over.
                stats.prefs.edit().putLong(StringDecoder.decode(""), now).apply();
                BaseView view = scan.view;
                // A null view is skipped, so the timestamp and events are still recorded when no
                // view is attached.
                if (view != null) {
                    ((CleanView) view).setCleanJunkOver();
                }

                break;
            }

            case 13: {
                ScanPresenter presenter = (ScanPresenter) target;
                JunkGroup childGroup;

                // Each junk type appends its entries to the matching group and adds their total
                // sizes; the file count differs by type, adding sub-item file counts for
                // uninstall, cache and ad, and the number of entries for APK.
                if (value instanceof JunkWrapper) {
                    if (((JunkWrapper) value).type == ScanningResultType.UNINSTALL_JUNK) {
                        List<FirstJunkInfo> junkList = ((JunkWrapper) value).junkInfoList;
                        childGroup = (JunkGroup) presenter.groups.get(ScanningResultType.UNINSTALL_JUNK);
                        if (childGroup != null) {
                            for (FirstJunkInfo junkInfo : junkList) {
                                childGroup.mChildren.add(junkInfo);
                                childGroup.mSize = childGroup.mSize + junkInfo.getTotalSize();
                                if (junkInfo.getSubGarbages() != null && junkInfo.getSubGarbages().size() > 0) {
                                    for (SecondJunkInfo secondJunkInfo : junkInfo.getSubGarbages()) {
                                        // The running count is narrowed to int on each addition,
                                        // so very large file counts wrap.
                                        presenter.count = (int) (presenter.count + secondJunkInfo.getFilesCount());
                                    }
                                }
                            }

                            childGroup.isScanningOver = true;
                        }

                        // pushModel runs even when the group is missing from the map, so the model
                        // is pushed for every wrapper received.
                        presenter.pushModel();
                    } else if (((JunkWrapper) value).type == ScanningResultType.APK_JUNK) {
                        List<FirstJunkInfo> junkList = ((JunkWrapper) value).junkInfoList;
                        childGroup = (JunkGroup) presenter.groups.get(ScanningResultType.APK_JUNK);
                        if (childGroup != null) {
                            for (FirstJunkInfo junkInfo : junkList) {
                                childGroup.mChildren.add(junkInfo);
                                childGroup.mSize = childGroup.mSize + junkInfo.getTotalSize();
                            }

                            presenter.count = presenter.count + junkList.size();
                            childGroup.isScanningOver = true;
                        }

                        presenter.pushModel();
                    } else if (((JunkWrapper) value).type == ScanningResultType.MEMORY_JUNK) {
                        List<FirstJunkInfo> junkList = ((JunkWrapper) value).junkInfoList;
                        childGroup = (JunkGroup) presenter.groups.get(ScanningResultType.MEMORY_JUNK);
                        if (childGroup != null) {
                            for (FirstJunkInfo junkInfo : junkList) {
                                childGroup.mChildren.add(junkInfo);
                                childGroup.mSize = childGroup.mSize + junkInfo.getTotalSize();
                            }
                        }

                        presenter.pushModel();
                    } else if (((JunkWrapper) value).type == ScanningResultType.CACHE_JUNK) {
                        List<FirstJunkInfo> junkList = ((JunkWrapper) value).junkInfoList;
                        childGroup = (JunkGroup) presenter.groups.get(ScanningResultType.CACHE_JUNK);
                        if (childGroup != null) {
                            for (FirstJunkInfo junkInfo : junkList) {
                                childGroup.mChildren.add(junkInfo);
                                childGroup.mSize = childGroup.mSize + junkInfo.getTotalSize();
                                if (junkInfo.getSubGarbages() != null && junkInfo.getSubGarbages().size() > 0) {
                                    for (SecondJunkInfo secondJunkInfo : junkInfo.getSubGarbages()) {
                                        presenter.count = (int) (presenter.count + secondJunkInfo.getFilesCount());
                                    }
                                }
                            }

                            childGroup.isScanningOver = true;
                        }

                        presenter.pushModel();
                    } else if (((JunkWrapper) value).type == ScanningResultType.AD_JUNK) {
                        List<FirstJunkInfo> junkList = ((JunkWrapper) value).junkInfoList;
                        childGroup = (JunkGroup) presenter.groups.get(ScanningResultType.AD_JUNK);
                        if (childGroup != null) {
                            for (FirstJunkInfo junkInfo : junkList) {
                                childGroup.mChildren.add(junkInfo);
                                childGroup.mSize = childGroup.mSize + junkInfo.getTotalSize();
                                if (junkInfo.getSubGarbages() != null && junkInfo.getSubGarbages().size() > 0) {
                                    for (SecondJunkInfo secondJunkInfo : junkInfo.getSubGarbages()) {
                                        presenter.count = (int) (presenter.count + secondJunkInfo.getFilesCount());
                                    }
                                }
                            }

                            childGroup.isScanningOver = true;
                        }

                        presenter.pushModel();
                    }
                }

                // The end marker is acted on only while a view is attached; without one, the
                // memory group is left unfinished and the groups are not sent.
                if (value instanceof String && StringDecoder.decode("").equals(value) && presenter.view != null) {
                    JunkGroup memoryGroup = (JunkGroup) presenter.groups.get(ScanningResultType.MEMORY_JUNK);
                    if (memoryGroup != null) {
                        memoryGroup.isScanningOver = true;
                    }

                    Collection<JunkGroup> groupValues = presenter.groups.values();
                    ArrayList<JunkGroup> groupList = new ArrayList<>(groupValues);
                    ((ScanView) presenter.view).setInitScanningModel(groupList);
                    ((ScanView) presenter.view).setScanningFinish(presenter.groups);
                    // Elapsed time is the current time minus presenter.totalSize, so that field
                    // must hold the scan's start time when the marker arrives.
                    long elapsed = System.currentTimeMillis() - presenter.totalSize;
                    presenter.view.setScanningCountTime(elapsed);
                }

                break;
            }

            case 19: {
                // A List value carries the child nodes and uses the total stored by an earlier
                // Long value, so the total should arrive first or the list shows whatever
                // totalSize already held.
                CleanCategory category = (CleanCategory) target;
                FirstLevelEntity indexEntity = new FirstLevelEntity();

                if (value instanceof List) {
                    indexEntity.setChildNode((List) value);
                    indexEntity.setTotal(category.totalSize);
                    ((CleanBigFileActivity) category.host).showList(indexEntity);
                } else {
                    long total = category.totalSize = (Long) value;
                    ((CleanBigFileActivity) category.host).showTotal(total);
                }

                break;
            }

            default: {
                // Reached by kind 20 and by any other kind without a label, all of which must
                // carry a HardwareInfoCollector target and an ArrayList value.
                LifecycleBase collector = (HardwareInfoCollector) target;
                ArrayList processList = (ArrayList) value;
                ((PhoneCoolingActivity) collector.host).showProcess(processList);
                break;
            }
        }
    }

    /**
     * Each constructor pins one target type to one kind number, and those numbers are what the
     * switch statements test.
     */
    public CleanActionHandler(Context context) {
        kind = 1;
        target = context;
    }

    public CleanActionHandler(WiFiHomeFragment fragment) {
        kind = 0;
        target = fragment;
    }

    public CleanActionHandler(NotifyCleanSetActivity cleanActivity) {
        kind = 3;
        target = cleanActivity;
    }

    public CleanActionHandler(WechatClean2ResultActivity activity) {
        kind = 4;
        target = activity;
    }

    public CleanActionHandler(WechatCleanResultActivity context) {
        kind = 5;
        target = context;
    }

    public CleanActionHandler(BatteryOptimizeFragment batteryOptimize) {
        kind = 8;
        target = batteryOptimize;
    }

    public CleanActionHandler(CleanMainFragment fragment) {
        kind = 9;
        target = fragment;
    }

    public CleanActionHandler(NewPlusCleanMainFragment fragment) {
        kind = 10;
        target = fragment;
    }


    public CleanActionHandler(FileHomeActivity operator) {
        kind = 14;
        target = operator;
    }

    public CleanActionHandler(GameListActivity activity) {
        kind = 15;
        target = activity;
    }

    public CleanActionHandler(PhoneCleanActivity activity) {
        kind = 16;
        target = activity;
    }

    public CleanActionHandler(PhoneSuperPowerDetailActivity activity) {
        kind = 17;
        target = activity;
    }

    public CleanActionHandler(PreviewImageActivity activity) {
        kind = 18;
        target = activity;
    }

    public CleanActionHandler(WiFiSecurityMeasureFragment present) {
        kind = 21;
        target = present;
    }

    public CleanActionHandler(WiFiSecurityScanFragment present) {
        kind = 22;
        target = present;
    }

    /**
     * Raw list for kind 7; its elements are cast to CleanWxItemInfo only when subscribe runs.
     */
    public CleanActionHandler(List list) {
        kind = 7;
        target = list;
    }

    public CleanActionHandler(AdLoadListener adLoad) {
        kind = 2;
        target = adLoad;
    }

    public CleanActionHandler(WechatCleanHomePresenter wx) {
        kind = 6;
        target = wx;
    }

    public CleanActionHandler(ScanResultModel present) {
        kind = 12;
        target = present;
    }

    public CleanActionHandler(ScanPresenter present) {
        kind = 13;
        target = present;
    }

    /**
     * Kind 11 has no case label in subscribe, so this handler runs that method's default branch.
     */
    public CleanActionHandler(CleanMainPresenter presenter) {
        kind = 11;
        target = presenter;
    }

    public CleanActionHandler(CleanCategory category) {
        kind = 19;
        target = category;
    }

    public CleanActionHandler(HardwareInfoCollector collector) {
        kind = 20;
        target = collector;
    }

    /**
     * Kind 23 has no case label in test, so it uses the default branch, which expects a
     * VirusScanListener target.
     */
    public CleanActionHandler(VirusScanListener scan) {
        kind = 23;
        target = scan;
    }

    /**
     * The value must be a Long in both branches; kind 8 defers to the battery fragment's check and
     * every other kind to the virus-scan check.
     */
    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 8: {
                BatteryOptimizeFragment fragment = (BatteryOptimizeFragment) target;
                return BatteryOptimizeFragment.shouldContinue(fragment, (Long) value);
            }
            default: {
                return VirusKillOverallActivity.shouldContinue((VirusScanListener) target, (Long) value);
            }
        }
    }

    /**
     * Ignores kind and always casts to PhoneCleanActivity, so only a handler built for that
     * activity (kind 16) may receive this callback.
     */
    @Override
    public void onComplete() {
        PhoneCleanActivity.handleFinished((PhoneCleanActivity) target);
    }

    /**
     * Ignores kind; valid only for a handler built with NotifyCleanSetActivity (kind 3).
     */
    @Override
    public void onCheckedChanged(SwitchButton button, boolean checked) {
        NotifyCleanSetActivity.handleCheckedChanged((NotifyCleanSetActivity) target, button, checked);
    }

    /**
     * Ignores kind; valid only for a handler built with FileHomeActivity (kind 14), and the
     * position is passed on unchanged.
     */
    @Override
    public void onProgress(int position) {
        FileHomeActivity.handleItemSelected((FileHomeActivity) target, position);
    }

    /**
     * Kind 9 goes to CleanMainFragment; every other kind is treated as NewPlusCleanMainFragment.
     */
    @Override
    public void onItemClick(int i) {
        switch (kind) {
            case 9: {
                CleanMainFragment.handleItemClick((CleanMainFragment) target, i);
                break;
            }
            default: {
                NewPlusCleanMainFragment.handleItemClick((NewPlusCleanMainFragment) target, i);
            }
        }

    }

    /**
     * Kind 4 goes to WechatClean2ResultActivity; every other kind is treated as
     * WechatCleanResultActivity.
     */
    @Override
    public void onClick() {
        switch (kind) {

            case 4: {
                WechatClean2ResultActivity.handleClick((WechatClean2ResultActivity) target);
                break;
            }
            default: {
                WechatCleanResultActivity.handleClick((WechatCleanResultActivity) target);
            }
        }
    }

    /**
     * Ignores kind; valid only for a handler built with WiFiHomeFragment (kind 0), and all scroll
     * offsets are passed through unchanged.
     */
    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        WiFiHomeFragment.onScrollChanged((WiFiHomeFragment) target, view, scrollX, scrollY, oldScrollX, oldScrollY);
    }

}
