/*
 * Collects WeChat-related files from external storage into date-bucketed groups and sums their
 * sizes for the home cleaning screen. Each scan method walks a directory tree recursively, builds
 * a FileChildEntity per matching file and adds it at a fixed index of one group list, chosen by
 * name pattern and by whether the file was modified today, yesterday, this month or earlier. The
 * group lists must already hold enough FileTitleEntity entries for those indexes. After scanning,
 * updateGroupSizes caches each group's total in its size field and sumSize adds those totals per
 * list.
 */
package app.clean.task;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Environment;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solroto.clean.tool.wechat.bean.CleanWxEasyInfo;
import com.solroto.clean.tool.wechat.bean.CleanWxFourItemInfo;
import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;
import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.StringDecoder;
import app.text.TextBuilder;
import app.util2.DateHelper;
import app.cache.ActivityCallback;

import base.LifecycleBase;

public class WechatCleanHomePresenter extends LifecycleBase {
    /**
     * Root of external storage joined with a decoded suffix; set once in the constructor.
     */
    public String sdcardPath;
    /**
     * Each list holds FileTitleEntity groups whose lists field receives scanned children; the
     * scans write to fixed indexes, so receivedGroups needs indexes 0 to 4, oldGroups and
     * recentGroups 1 to 4, and videoGroups 0 to 3, or the add throws IndexOutOfBoundsException.
     */
    public List<FileTitleEntity> videoGroups = new ArrayList();
    public List<FileTitleEntity> pictureGroups = new ArrayList();
    public List<FileTitleEntity> documentGroups = new ArrayList();
    public List<FileTitleEntity> receivedGroups = new ArrayList();
    public List<FileTitleEntity> recentGroups = new ArrayList();
    public List<FileTitleEntity> oldGroups = new ArrayList();
    public final RxAppCompatActivity activity;

    public WechatCleanHomePresenter(RxAppCompatActivity rxAppCompatActivity) {
        super(2);
        this.activity = rxAppCompatActivity;
        this.sdcardPath = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode("");
    }

    /**
     * Returns 0 for a null or empty list; otherwise adds the cached size of each group, which is
     * only current after updateGroupSizes. Two groups of 300 and 700 give 1,000.
     */
    public long sumSize(List<FileTitleEntity> groups) {
        if (groups == null || groups.size() == 0) {
            return 0;
        }
        long totalSize = 0;
        for (FileTitleEntity group : groups) {
            totalSize += group.size;
        }
        return totalSize;
    }

    /**
     * Flattens the getFourItem lists of every CleanWxFourItemInfo in data's list, in order; other
     * entity types are skipped, so data with none gives an empty list.
     */
    public List<CleanWxItemInfo> getFourItems(CleanWxEasyInfo data) {
        List<CleanWxFourItemInfo> mDatas = new ArrayList();
        List<CleanWxItemInfo> mFiveItems = new ArrayList();
        for (int i = 0; i < data.getList().size(); i++) {
            if (data.getList().get(i) instanceof CleanWxFourItemInfo) {
                try {
                    mDatas.add((CleanWxFourItemInfo) data.getList().get(i));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        for (int i2 = 0; i2 < mDatas.size(); i2++) {
            mFiveItems.addAll(mDatas.get(i2).getFourItem());
        }
        return mFiveItems;
    }

    /**
     * Same flattening as getFourItems, but over the static ActivityCallback.apkInfo, which must be
     * set before this is called.
     */
    public long sumSelectedSize() {
        CleanWxEasyInfo cleanWxFiveItemInfo = ActivityCallback.apkInfo;
        List<CleanWxFourItemInfo> arrayList = new ArrayList();
        List<CleanWxItemInfo> mFiveItems = new ArrayList();
        List<CleanWxItemInfo> selectData = new ArrayList();
        for (int i = 0; i < cleanWxFiveItemInfo.getList().size(); i++) {
            MultiItemEntity entity = cleanWxFiveItemInfo.getList().get(i);
            if (entity instanceof CleanWxFourItemInfo) {
                try {
                    arrayList.add((CleanWxFourItemInfo) entity);
                } catch (Exception ignored) {
                }
            }
        }
        for (int i = 0; i < arrayList.size(); i++) {
            mFiveItems.addAll(arrayList.get(i).getFourItem());
        }
        long selectedSize = 0L;
        for (int i = 0; i < mFiveItems.size(); i++) {
            // Each item whose absolute path ends with the decoded suffix is deselected and its
            // size counted: matches of 1,000 and 2,500 bytes return 3,500, and with no match the
            // result is 0.
            if (mFiveItems.get(i).getFile().getAbsolutePath().endsWith(StringDecoder.decode(""))) {
                mFiveItems.get(i).setIsSelect(false);
                selectData.add(mFiveItems.get(i));
                selectedSize += mFiveItems.get(i).getFileSize();
            }
        }
        return selectedSize;
    }

    /**
     * Spins the view by animating a decoded property from 0 to 360 every 500 ms at constant speed;
     * with INFINITE repeats it runs until the caller cancels the returned animator.
     */
    public ObjectAnimator startRotateAnimation(ImageView imageView) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, StringDecoder.decode(""), new float[]{0.0f, 360.0f});
        animator.setDuration(500L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        return animator;
    }


    // Each group keeps at most 31 entries.
    public final void addEntity(int group, FileChildEntity child) {
        // Only receivedGroups goes through this cap; the other scans add without limit. Once a
        // group is full, further children are dropped without notice.
        List<FileChildEntity> childList = this.receivedGroups.get(group).lists;
        if (childList.size() > 30) {
            return;
        }
        childList.add(child);
    }

    /**
     * Walks path recursively; files whose name starts with the decoded prefix go to receivedGroups
     * index 0 whatever their date, with a decoded suffix added to the shown name, and files with
     * either decoded extension go to indexes 1 to 4 by modification date.
     */
    public final void scanWechatFiles(String path) {
        File directory = new File(path);
        if (directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files != null && files.length != 0) {
                for (File f : files) {
                    if (f.isDirectory()) {
                        // The child path is rebuilt from the parent path, a decoded separator and
                        // the name, rather than taken from File.getPath.
                        scanWechatFiles(TextBuilder.newBuilder(path).append(StringDecoder.decode("")).append(f.getName()).toString());
                    } else if (f.getName().startsWith(StringDecoder.decode(""))) {
                        // The prefix test runs first, so a file matching both the prefix and an
                        // extension lands only in index 0.
                        FileChildEntity child = new FileChildEntity();
                        child.name = f.getName() + StringDecoder.decode("");
                        child.path = f.getPath();
                        child.size = f.length();
                        child.parentId = 0;
                        addEntity(0, child);
                    } else if (f.getName().endsWith(StringDecoder.decode("")) || f.getName().endsWith(StringDecoder.decode(""))) {
                        FileChildEntity child = new FileChildEntity();
                        child.name = f.getName();
                        child.path = f.getPath();
                        child.size = f.length();
                        // Date checks run in the order today, yesterday, same month, older, so
                        // each file gets the first bucket it fits: a file from yesterday that is
                        // also in this month goes to index 2, not 3.
                        if (DateHelper.isSameDay(System.currentTimeMillis(), f.lastModified())) {
                            child.parentId = 1;
                            addEntity(1, child);
                        } else if (DateHelper.isYesterday(f.lastModified())) {
                            child.parentId = 2;
                            addEntity(2, child);
                        } else if (DateHelper.isSameMonth(System.currentTimeMillis(), f.lastModified())) {
                            child.parentId = 3;
                            addEntity(3, child);
                        } else {
                            child.parentId = 4;
                            addEntity(4, child);
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills oldGroups indexes 1 to 4 with files that have one of two decoded extensions and, in
     * every branch, start with a decoded prefix; files without that prefix are skipped.
     */
    public final void scanPictures(String path) {
        File directory = new File(path);
        if (!directory.isDirectory()) {
            return;
        }
        File[] files = directory.listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                scanPictures(TextBuilder.newBuilder(path).append(StringDecoder.decode("")).append(f.getName()).toString());
            } else if (f.getName().endsWith(StringDecoder.decode("")) || f.getName().endsWith(StringDecoder.decode(""))) {
                FileChildEntity child = new FileChildEntity();
                child.name = f.getName();
                child.path = f.getPath();
                child.size = f.length();
                if (f.getName().startsWith(StringDecoder.decode("")) && DateHelper.isSameDay(System.currentTimeMillis(), f.lastModified())) {
                    this.oldGroups.get(1).lists.add(child);
                } else if (f.getName().startsWith(StringDecoder.decode("")) && DateHelper.isYesterday(f.lastModified())) {
                    this.oldGroups.get(2).lists.add(child);
                } else if (f.getName().startsWith(StringDecoder.decode("")) && DateHelper.isSameMonth(System.currentTimeMillis(), f.lastModified())) {
                    this.oldGroups.get(3).lists.add(child);
                } else if (f.getName().startsWith(StringDecoder.decode(""))) {
                    // Prefixed files from any earlier date go to index 4; index 0 of oldGroups is
                    // never written here.
                    this.oldGroups.get(4).lists.add(child);
                }
            }
        }
    }

    /**
     * Recomputes every group's size field as the sum of its children's sizes, so a group with no
     * children gets 0; a null or empty list is left as is.
     */
    public void updateGroupSizes(List<FileTitleEntity> groups) {
        if (groups == null || groups.size() == 0) {
            return;
        }
        for (FileTitleEntity group : groups) {
            long groupSize = 0;
            for (FileChildEntity child : group.lists) {
                groupSize += child.size;
            }
            group.size = groupSize;
        }
    }

    /**
     * Fills recentGroups indexes 1 to 4 with files having one of two decoded extensions, bucketed
     * by date the same way as scanPictures.
     */
    public final void scanDocuments(String path) {
        File directory = new File(path);
        if (!directory.isDirectory()) {
            return;
        }
        File[] files = directory.listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                scanDocuments(TextBuilder.newBuilder(path).append(StringDecoder.decode("")).append(f.getName()).toString());
            } else if (f.getName().endsWith(StringDecoder.decode("")) || f.getName().endsWith(StringDecoder.decode(""))) {
                FileChildEntity child = new FileChildEntity();
                child.name = f.getName();
                child.path = f.getPath();
                child.size = f.length();
                if (f.getName().startsWith(StringDecoder.decode("")) && DateHelper.isSameDay(System.currentTimeMillis(), f.lastModified())) {
                    this.recentGroups.get(1).lists.add(child);
                } else if (f.getName().startsWith(StringDecoder.decode("")) && DateHelper.isYesterday(f.lastModified())) {
                    this.recentGroups.get(2).lists.add(child);
                } else if (f.getName().startsWith(StringDecoder.decode("")) && DateHelper.isSameMonth(System.currentTimeMillis(), f.lastModified())) {
                    this.recentGroups.get(3).lists.add(child);
                } else {
                    // This last branch has no prefix test, so every matching-extension file that
                    // failed the earlier branches lands in index 4, whatever its prefix or date.
                    this.recentGroups.get(4).lists.add(child);
                }
            }
        }
    }

    /**
     * Fills videoGroups indexes 0 to 3 with files that both start with a decoded prefix and end
     * with a decoded extension, by modification date.
     */
    public final void scanVideos(String path) {
        File directory = new File(path);
        if (directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files != null && files.length != 0) {
                for (File f : files) {
                    if (f.isDirectory()) {
                        scanVideos(TextBuilder.newBuilder(path).append(StringDecoder.decode("")).append(f.getName()).toString());
                    } else if (f.getName().startsWith(StringDecoder.decode("")) && f.getName().endsWith(StringDecoder.decode(""))) {
                        FileChildEntity child = new FileChildEntity();
                        child.name = f.getName();
                        child.path = f.getPath();
                        child.size = f.length();
                        // fileType 1 is set only here; the other scans leave the entity's default.
                        child.fileType = 1;
                        if (DateHelper.isSameDay(System.currentTimeMillis(), f.lastModified())) {
                            this.videoGroups.get(0).lists.add(child);
                        } else if (DateHelper.isYesterday(f.lastModified())) {
                            this.videoGroups.get(1).lists.add(child);
                        } else if (DateHelper.isSameMonth(System.currentTimeMillis(), f.lastModified())) {
                            this.videoGroups.get(2).lists.add(child);
                        } else {
                            this.videoGroups.get(3).lists.add(child);
                        }
                    }
                }
            }
        }
    }
}
