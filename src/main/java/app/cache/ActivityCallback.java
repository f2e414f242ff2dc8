/*
 * Walks scan directories, builds a CleanWxItemInfo for each file that qualifies, and adds its size
 * and count to one of eleven static category holders chosen by the type of the first scan-path
 * entry. Each item is queued in its holder's temp list. groupTempItems merges that list into a
 * day-grouped display list only when addItem finds the holder's merge flag raised, and
 * FlushRunnable raises those flags once a second. checkFinished sets scanDone from four holders
 * and checkBroadcast sets broadcastSent from the other seven; once both flags hold, either call
 * sends a local broadcast carrying -2. markAllFinished forces every flag at once.
 */
package app.cache;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solroto.clean.CleanModule;
import com.solroto.clean.tool.wechat.bean.CleanWxEasyInfo;
import com.solroto.clean.tool.wechat.bean.CleanWxFourItemInfo;
import com.solroto.clean.tool.wechat.bean.CleanWxHeadInfo;
import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;
import com.solroto.clean.tool.wechat.bean.Logger;
import com.solroto.clean.tool.wechat.bean.WxAndQqScanPathInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.clean.task.WechatSizeTask;
import app.util.StringDecoder;
import app.util2.FileUtils;

public class ActivityCallback {
    /**
     * Running byte total of files counted under picInfo, videoInfo, emojiInfo and docInfo only. It
     * is static, so every instance shares it, and nothing in this class resets it.
     */
    public static long totalScannedSize;
    /**
     * Read only in the type-2 branch, where a match against either of two decoded names skips the
     * file. This class never assigns it, so the caller must set it before scanDirectory.
     */
    public String currentDir;
    /**
     * Latched true by checkBroadcast once the seven secondary holders are finished, or by
     * markAllFinished.
     */
    public boolean broadcastSent;
    /**
     * Latched true by checkFinished once picInfo, docInfo, emojiInfo and videoInfo are finished,
     * or by markAllFinished. FlushRunnable loops until this flag and broadcastSent are both true.
     */
    public boolean scanDone;


    /**
     * Holders are built once, when the class loads, with tags 1 to 11. For the first four, the
     * second constructor argument is a stored boolean that defaults to true; the remaining holders
     * get false.
     */
    public static final CleanWxEasyInfo picInfo;
    static{
        picInfo =new CleanWxEasyInfo(1, PrefsManager.getInstance().getBoolean(StringDecoder.decode(""), true));
    }

    public static final CleanWxEasyInfo videoInfo;
    static{
        videoInfo =new CleanWxEasyInfo(2, PrefsManager.getInstance().getBoolean(StringDecoder.decode(""), true));
    }

    public static final CleanWxEasyInfo emojiInfo;
    static{
        emojiInfo =new CleanWxEasyInfo(3, PrefsManager.getInstance().getBoolean(StringDecoder.decode(""), true));
    }

    public static final CleanWxEasyInfo docInfo;
    static{
        docInfo =new CleanWxEasyInfo(4, PrefsManager.getInstance().getBoolean(StringDecoder.decode(""), true));
    }

    public static final CleanWxEasyInfo voiceInfo;
    static{
        voiceInfo =new CleanWxEasyInfo(5, false);
    }

    public static final CleanWxEasyInfo cacheInfo;
    static{
        cacheInfo =new CleanWxEasyInfo(6, false);
    }

    public static final CleanWxEasyInfo otherInfo;
    static{
        otherInfo =new CleanWxEasyInfo(7, false);
    }

    public static final CleanWxEasyInfo apkInfo;
    static{
        apkInfo =new CleanWxEasyInfo(8, false);
    }

    public static final CleanWxEasyInfo mineInfo;
    static{
        mineInfo =new CleanWxEasyInfo(9, false);
    }

    public static final CleanWxEasyInfo mineFileInfo;
    static{
        // Tag 11 is what addItem broadcasts for this holder, even though it is declared before
        // miscInfo, which has tag 10.
        mineFileInfo =new CleanWxEasyInfo(11, false);
    }

    public static final CleanWxEasyInfo miscInfo;
    static{
        miscInfo =new CleanWxEasyInfo(10, false);
    }


    /**
     * 判断是否扫描结束
     */
    public synchronized void checkFinished() {
        // The scanDone latch means emitTotalSize runs at most once per instance. If
        // markAllFinished has already set scanDone, it never runs.
        if (!scanDone) {
            if (picInfo.isFinished() && docInfo.isFinished() && emojiInfo.isFinished() && videoInfo.isFinished()) {
                videoInfo.setFinished(true);
                scanDone = true;
                // A non-null listener must be a WechatSizeTask here, otherwise the cast throws
                // ClassCastException.
                if (listener != null) {
                    ((WechatSizeTask) listener).emitTotalSize();
                }
            }
        }
        // This check is not latched, so every call made after both flags hold sends one more
        // broadcast.
        if (broadcastSent && scanDone) {
            LocalBroadcastManager.getInstance(CleanModule.getContext())
                    .sendBroadcast(new Intent()
                            .setAction(StringDecoder.decode(""))
                            .putExtra(StringDecoder.decode(""), -2));
        }
    }

    public interface ScanListener {
        void Scan1Finish();

        void Scan2Finish();
    }

    /**
     * Set by the caller; checkFinished only uses it through the cast to WechatSizeTask.
     */
    public ScanListener listener;

    public interface ProgressListener {
        void onProgress();
    }

    public ProgressListener progressListener;

    /**
     * Moves every pending item of easyInfo into its display list. That list holds CleanWxHeadInfo
     * rows, each followed, when expanded, by its CleanWxFourItemInfo rows of at most four items,
     * and heads are kept in descending order of days.
     */
    public void groupTempItems(CleanWxEasyInfo easyInfo) {
        // Once an item has been placed under an existing head, continue nextItem skips the
        // new-head block below for that item.
        nextItem:
        for (int index = 0; index < easyInfo.getTempList().size(); index++) {
            // The bound is read once per item. Any insertion into data is followed at once by
            // continue nextItem, so the old bound is never used after the list grows.
            int length = easyInfo.getList().size();
            List<MultiItemEntity> data = easyInfo.getList();
            CleanWxItemInfo tempItem = (CleanWxItemInfo) easyInfo.getTempList().get(index);
            try {
                // Uses the default-locale date format of the file's last-modified time. A new head
                // copies this label, but grouping compares only the integer days.
                tempItem.setStringDay(SimpleDateFormat.getDateInstance().format(new Date(tempItem.getFile().lastModified())));
                for (int i = 0; i < length; i++) {
                    if (data.get(i) instanceof CleanWxHeadInfo) {
                        if (((CleanWxHeadInfo) data.get(i)).getDays() == tempItem.getDays()) {
                            int itemLe = ((CleanWxHeadInfo) data.get(i)).getChildNode().size();
                            for (int j = 0; j < itemLe; j++) {

                                if (((CleanWxHeadInfo) data.get(i)).getChildNode().get(j) != null) {
                                    // Fills the first child row that has fewer than four items.
                                    // For example, with children holding 4, 4 and 2 items, the
                                    // item joins the third child, which then holds 3.
                                    if (((CleanWxFourItemInfo) ((CleanWxHeadInfo) data.get(i)).getChildNode().get(j)).getFourItem().size() < 4) {
                                        ((CleanWxFourItemInfo) ((CleanWxHeadInfo) data.get(i)).getChildNode().get(j)).getFourItem().add(tempItem);
                                        ((CleanWxHeadInfo) data.get(i)).setTotalNum(((CleanWxHeadInfo) data.get(i)).getTotalNum() + 1);
                                        continue nextItem;
                                    }
                                }
                            }

                            // Every child row of this day is full, so a new row is started with
                            // this item.
                            CleanWxFourItemInfo childNode = new CleanWxFourItemInfo();
                            // File types 8 and 10 put their rows in item type 12; other types keep
                            // the row's default type.
                            if (tempItem.getFileType() == 8 || tempItem.getFileType() == 10) {
                                childNode.setItemType(12);
                            }
                            childNode.setDays(tempItem.getDays());
                            childNode.getFourItem().add(tempItem);
                            ((CleanWxHeadInfo) data.get(i)).setTotalNum(((CleanWxHeadInfo) data.get(i)).getTotalNum() + 1);
                            ((CleanWxHeadInfo) data.get(i)).addSubItem(childNode);
                            if (((CleanWxHeadInfo) data.get(i)).isExpanded()) {
                                // addSubItem has already appended the child, so i plus the child
                                // count lands right after the head's last visible child. For
                                // example, a head at 5 with children at 6 and 7 now counts 3, so
                                // the new row goes to 8.
                                data.add(i + ((CleanWxHeadInfo) data.get(i)).getChildNode().size(), childNode);
                            }
                            continue nextItem;
                        }
                    }
                }
            } catch (Exception e) {
            }
            // No head for this day yet: create one and insert it before the first older day
            try {
                CleanWxHeadInfo head = new CleanWxHeadInfo();
                head.setDays(tempItem.getDays());
                // The new head takes its checked state from the first item placed under it.
                head.setChecked(tempItem.isChecked());
                // Because the head is forced expanded, both branches below always insert the child
                // row right after it.
                head.setExpanded(true);
                head.setStringDay(tempItem.getStringDay());
                CleanWxFourItemInfo child = new CleanWxFourItemInfo();
                if (tempItem.getFileType() == 8 || tempItem.getFileType() == 10) {
                    child.setItemType(12);
                }
                child.setDays(tempItem.getDays());
                child.getFourItem().add(tempItem);
                head.setTotalNum(head.getTotalNum() + 1);
                child.setDays(tempItem.getDays());
                head.addSubItem(child);
                int j = 0;
                while (true) {
                    // No existing head has fewer days, so the new head and its child are appended
                    // at the end.
                    if (j >= data.size()) {
                        data.add(head);
                        if (head.isExpanded()) {
                            data.add(child);
                        }
                        break;
                    }
                    // Inserts before the first head with fewer days. For example, with heads of
                    // 30, 20 and 10 days, a 25-day head goes in where 20 was, and its child
                    // follows it.
                    if (data.get(j) instanceof CleanWxHeadInfo && head.getDays() > ((CleanWxHeadInfo) data.get(j)).getDays()) {
                        data.add(j, head);
                        if (head.isExpanded()) {
                            data.add(j + 1, child);
                        }
                        break;
                    }
                    j++;
                }
            } catch (Exception e) {
            }
        }
        // Cleared only after every pending item has been processed, including any item whose
        // placement threw and was dropped.
        easyInfo.getTempList().clear();
    }

    /**
     * Merging waits until the merge flag is raised, so grouping and the tag broadcast run at most
     * once per raise instead of once per file. Items queued after a merge wait in the temp list
     * until the flag is raised again and another item arrives.
     */
    public final void addItem(CleanWxEasyInfo easyInfo, CleanWxItemInfo info) {
        easyInfo.getTempList().add(info);
        if (easyInfo.isMergTemp()) {
            groupTempItems(easyInfo);
            easyInfo.setMergTemp(false);
            LocalBroadcastManager.getInstance(CleanModule.getContext()).sendBroadcast(new Intent().setAction(StringDecoder.decode("")).putExtra(StringDecoder.decode(""), easyInfo.getTag()));
        }
    }

    /**
     * Depth-first walk. The category always comes from infoList.get(0), so infoList must be
     * non-empty, and every file under baseFile is filed under that one type.
     */
    public void scanDirectory(File baseFile, List<WxAndQqScanPathInfo> infoList) {
        File[] files = baseFile.listFiles();
        // listFiles returns null when the path cannot be listed or is not a directory.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file == null)
                continue;
            if (file.isDirectory()) {
                try {
                    // 一次扫描阶段，对于空的文件夹，顺带删掉
                    if (file.listFiles() == null || file.listFiles().length == 0) {
                        FileUtils.deleteRecursively(file);
                    }
                } catch (Exception e) {
                    Logger.iCatch(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), e);
                }
                scanDirectory(file, infoList);
                continue;
            }
            // Skips a file with one decoded name, files shorter than 5 bytes, and files that
            // disappeared after the listing.
            if (StringDecoder.decode("").equals(file.getName()) || file.length() < 5 || !file.exists())
                continue;
            CleanWxItemInfo info = new CleanWxItemInfo();
            info.setFileType(infoList.get(0).getType());
            info.setFile(file);
            info.setDays(DateUtils.toDays(info.getFile().lastModified()));
            info.setFileSize(file.length());
            // Types 7 and 11, and any other value, have no case here, so such files are built and
            // then dropped.
            switch (infoList.get(0).getType()) {
                case 1:

                    totalScannedSize += info.getFileSize();
                    picInfo.setTotalSize(picInfo.getTotalSize() + info.getFileSize());
                    picInfo.setTotalNum(picInfo.getTotalNum() + 1);
                    // When the holder is checked, new items start checked and also count toward
                    // the selected totals. For example, two checked files of 100 and 50 bytes give
                    // a select size of 150 and a select count of 2.
                    if (picInfo.isChecked()) {
                        info.setChecked(true);
                        picInfo.setSelectSize(picInfo.getSelectSize() + info.getFileSize());
                        picInfo.setSelectNum(picInfo.getSelectNum() + 1);
                    }
                    info.setDays(DateUtils.toDays(file.lastModified()));
                    addItem(picInfo, info);
                    break;
                case 2:
                    // Files matching a decoded suffix, or having a sibling at the path plus that
                    // suffix, are filed under otherInfo without touching totalScannedSize.
                    if (file.getAbsolutePath().endsWith(StringDecoder.decode("")) || new File(file.getAbsolutePath() + StringDecoder.decode("")).exists()) {
                        otherInfo.setTotalSize(otherInfo.getTotalSize() + info.getFileSize());
                        otherInfo.setTotalNum(otherInfo.getTotalNum() + 1);
                        addItem(otherInfo, info);
                        break;
                    }
                    if (StringDecoder.decode("").equals(currentDir) || StringDecoder.decode("").equals(currentDir)) {
                        // continue skips the file entirely, so it is added to neither holder.
                        continue;
                    }
                    // Once videoInfo is finished, further type-2 files are filed under otherInfo.
                    if (videoInfo.isFinished()) {
                        otherInfo.setTotalNum(otherInfo.getTotalNum() + 1);
                        otherInfo.setTotalSize(otherInfo.getTotalSize() + info.getFileSize());
                        addItem(otherInfo, info);
                        break;
                    }
                    totalScannedSize += info.getFileSize();
                    videoInfo.setTotalNum(videoInfo.getTotalNum() + 1);
                    videoInfo.setTotalSize(videoInfo.getTotalSize() + info.getFileSize());
                    if (videoInfo.isChecked()) {
                        info.setChecked(true);
                        videoInfo.setSelectNum(videoInfo.getSelectNum() + 1);
                        videoInfo.setSelectSize(videoInfo.getSelectSize() + info.getFileSize());
                    }
                    addItem(videoInfo, info);

                    break;
                case 3:
                    totalScannedSize += info.getFileSize();
                    emojiInfo.setTotalSize(emojiInfo.getTotalSize() + info.getFileSize());
                    emojiInfo.setTotalNum(emojiInfo.getTotalNum() + 1);
                    if (emojiInfo.isChecked()) {
                        info.setChecked(true);
                        emojiInfo.setSelectSize(emojiInfo.getSelectSize() + info.getFileSize());
                        emojiInfo.setSelectNum(emojiInfo.getSelectNum() + 1);
                    }
                    addItem(emojiInfo, info);
                    break;
                case 4:
                    // Files with this decoded prefix are deleted and not counted.
                    if (file.getName().startsWith(StringDecoder.decode(""))) {
                        file.delete();
                        break;
                    }

                    // Names without the first prefix are counted unless they start with the second
                    // prefix and the replaced-path sibling exists. Names with the first prefix are
                    // counted only if neither of the two replaced-path siblings exists. Files that
                    // fail this test are left uncounted.
                    if (!file.getName().startsWith(StringDecoder.decode("")) ? (!file.getName().startsWith(StringDecoder.decode("")) || !new File(file.getAbsolutePath().replace(StringDecoder.decode(""), StringDecoder.decode(""))).exists()) : !(new File(file.getAbsolutePath().replace(StringDecoder.decode(""), StringDecoder.decode("")) ).exists() || new File(file.getAbsolutePath().replace(StringDecoder.decode("") ,StringDecoder.decode("")) ).exists())) {
                        totalScannedSize += info.getFileSize();
                        docInfo.setTotalSize(docInfo.getTotalSize() + info.getFileSize());
                        docInfo.setTotalNum(docInfo.getTotalNum() + 1);
                        if (docInfo.isChecked()) {
                            info.setChecked(true);
                            docInfo.setSelectSize(docInfo.getSelectSize() + info.getFileSize());
                            docInfo.setSelectNum(docInfo.getSelectNum() + 1);
                        }
                        addItem(docInfo, info);
                        break;
                    }
                    break;
                case 5:
                    // Names with this suffix are deleted. Prefixed names are otherwise skipped
                    // whether or not they match the inner suffix. Only the remaining files are
                    // counted, under voiceInfo, with no select counters.
                    if (file.getName().endsWith(StringDecoder.decode(""))) {
                        file.delete();
                    } else if (file.getName().startsWith(StringDecoder.decode(""))) {
                        if (file.getName().endsWith(StringDecoder.decode("")))
                            continue;

                    } else {
                        voiceInfo.setTotalSize(voiceInfo.getTotalSize() + info.getFileSize());
                        voiceInfo.setTotalNum(voiceInfo.getTotalNum() + 1);
                        addItem(voiceInfo, info);

                    }
                    break;

                case 6:
                    // Paths containing the decoded substring are ignored. A suffixed file is
                    // deleted unless its replaced-path sibling exists, in which case it counts
                    // under apkInfo; every other file counts under cacheInfo.
                    if (!file.getAbsolutePath().contains(StringDecoder.decode(""))) {
                        if (file.getName().endsWith(StringDecoder.decode(""))) {
                            if (!new File(file.getAbsolutePath().replace(StringDecoder.decode(""), StringDecoder.decode(""))).exists()) {
                                file.delete();
                            } else {
                                apkInfo.setTotalSize(apkInfo.getTotalSize() + info.getFileSize());
                                apkInfo.setTotalNum(apkInfo.getTotalNum() + 1);
                                addItem(apkInfo, info);
                            }
                        } else {
                            cacheInfo.setTotalSize(cacheInfo.getTotalSize() + info.getFileSize());
                            cacheInfo.setTotalNum(cacheInfo.getTotalNum() + 1);
                            addItem(cacheInfo, info);

                        }
                    }
                    break;
                case 8:
                    apkInfo.setTotalSize(apkInfo.getTotalSize() + info.getFileSize());
                    apkInfo.setTotalNum(apkInfo.getTotalNum() + 1);
                    addItem(apkInfo, info);
                    break;
                case 9:
                    // Both branches also append the item to the holder's mine list, in addition to
                    // its temp list.
                    if (!file.getName().endsWith(StringDecoder.decode(""))) {
                        mineInfo.setTotalSize(mineInfo.getTotalSize() + info.getFileSize());
                        mineInfo.setTotalNum(mineInfo.getTotalNum() + 1);
                        mineInfo.getMineList().add(info);
                        addItem(mineInfo, info);
                        break;
                    }
                    mineFileInfo.setTotalSize(mineFileInfo.getTotalSize() + info.getFileSize());
                    mineFileInfo.setTotalNum(mineFileInfo.getTotalNum() + 1);
                    mineFileInfo.getMineList().add(info);
                    addItem(mineFileInfo, info);
                    break;
                case 10:
                    miscInfo.setTotalSize(miscInfo.getTotalSize() + info.getFileSize());
                    miscInfo.setTotalNum(miscInfo.getTotalNum() + 1);
                    addItem(miscInfo, info);
                    break;
            }

        }
    }

    /**
     * Sets every flag directly and sends nothing itself. A later checkFinished or checkBroadcast
     * sends the broadcast, and checkFinished then skips emitTotalSize because scanDone is already
     * set.
     */
    public final void markAllFinished() {
        scanDone = true;
        broadcastSent = true;
        picInfo.setFinished(true);
        docInfo.setFinished(true);
        emojiInfo.setFinished(true);
        videoInfo.setFinished(true);
        miscInfo.setFinished(true);
        mineInfo.setFinished(true);
        mineFileInfo.setFinished(true);
        apkInfo.setFinished(true);
        otherInfo.setFinished(true);
        cacheInfo.setFinished(true);
        voiceInfo.setFinished(true);
    }

    public synchronized void checkBroadcast() {
        // Mirrors checkFinished for the seven remaining holders, but makes no listener call.
        if (!broadcastSent) {
            if (miscInfo.isFinished() && mineInfo.isFinished()
                    && mineFileInfo.isFinished() && apkInfo.isFinished()
                    && otherInfo.isFinished() && cacheInfo.isFinished()
                    && voiceInfo.isFinished()) {
                broadcastSent = true;
            }
        }
        if (broadcastSent && scanDone) {
            LocalBroadcastManager.getInstance(CleanModule.getContext())
                    .sendBroadcast(new Intent()
                            .setAction(StringDecoder.decode(""))
                            .putExtra(StringDecoder.decode(""), -2));

        }
    }
}
