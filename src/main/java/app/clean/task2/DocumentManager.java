/*
 * Walks a directory tree and collects files whose names have a decoded prefix and suffix, sorting
 * them into four date groups. It also holds state shared with the copy task and its observer: the
 * active disposable and the byte counters behind copy progress. groups must contain at least four
 * entries before scanDirectory runs, because indexes 0 to 3 are used directly. After a scan,
 * sumGroupSizes writes each group's total bytes.
 */
package app.clean.task2;

import android.os.Environment;
import android.util.Log;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import base.LifecycleBase;
import io.reactivex.disposables.Disposable;
import app.text.TextBuilder;
import app.util.StringDecoder;
import app.util2.DateHelper;

public class DocumentManager extends LifecycleBase {

    public static final String TAG = StringDecoder.decode("");

    /**
     * Set by VideoCopyObserver when it subscribes, and disposed by FileCopyTask2 when a copy
     * fails.
     */
    public Disposable disposable;

    public String rootPath = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode("");
    public List<FileTitleEntity> groups = new ArrayList<>();

    /**
     * FileCopyTask2 divides copiedSize by this value to get progress, so it must hold the total
     * bytes to copy before copying starts.
     */
    public long totalSize = 0;
    /**
     * Grows by each chunk FileCopyTask2 writes; nothing in this class resets it.
     */
    public long copiedSize = 0;

    public DocumentManager() {
        super(2);
    }

    /**
     * Overwrites each group's size with the sum of its children's sizes; a null or empty list
     * returns without change. Example: children of 100 and 250 bytes give a group size of 350.
     */
    public void sumGroupSizes(List<FileTitleEntity> fileTitleBeans) {
        if (fileTitleBeans == null || fileTitleBeans.size() == 0) {
            return;
        } else {
            for (FileTitleEntity fileTitleBean : fileTitleBeans) {
                long size = 0;
                for (FileChildEntity fileChildBean : fileTitleBean.lists) {
                    size += fileChildBean.size;
                }
                fileTitleBean.size = size;
            }
        }
    }


    public final void scanDirectory(String path) {
        File file = new File(path);
        if (file.isDirectory()) {
            // listFiles returns null on an I/O error or missing permission, so that directory is
            // skipped without notice.
            File[] files = file.listFiles();
            if (files != null) {
                for (File file2 : files) {
                    if (file2.isDirectory()) {
                        // Recurses depth first, building the child path from path plus a decoded
                        // separator rather than from file2's own path.
                        scanDirectory(TextBuilder.newBuilder(path)
                                .append(StringDecoder.decode(""))
                                .append(file2.getName()).toString());
                    } else {
                        String name = file2.getName();
                        // Only files with both the decoded prefix and the decoded suffix are
                        // collected; all other files are ignored.
                        if (name.startsWith(StringDecoder.decode("")) && name.endsWith(StringDecoder.decode(""))) {
                            FileChildEntity fileChildBean = new FileChildEntity();
                            fileChildBean.name = file2.getName();
                            fileChildBean.path = file2.getPath();
                            fileChildBean.size = file2.length();
                            fileChildBean.fileType = 1;
                            Log.i(TAG, StringDecoder.decode("") + fileChildBean.path);
                            // The first check that passes picks the group: same day as now goes to
                            // 0, then isYesterday to 1, then same month to 2, and anything else to
                            // 3. A file from today never reaches the month check.
                            if (DateHelper.isSameDay(System.currentTimeMillis(), file2.lastModified())) {
                                this.groups.get(0).lists.add(fileChildBean);
                            } else if (DateHelper.isYesterday(file2.lastModified())) {
                                this.groups.get(1).lists.add(fileChildBean);
                            } else if (DateHelper.isSameMonth(System.currentTimeMillis(), file2.lastModified())) {
                                this.groups.get(2).lists.add(fileChildBean);
                            } else {
                                this.groups.get(3).lists.add(fileChildBean);
                            }
                        }
                    }
                }
            }
        }
    }
}
