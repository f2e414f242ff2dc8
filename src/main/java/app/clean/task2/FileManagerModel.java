/*
 * Holds the state for a file page: a root folder under external storage, date groups of found
 * files, and byte counters for a copy. scanDir walks the folders and sorts matching files into
 * four groups by last-modified date, and computeGroupSizes then totals each group. groups starts
 * empty, so the caller must add at least four FileTitleEntity items, each with its list, before
 * scanDir runs, or the group lookups throw.
 */
package app.clean.task2;

import android.os.Environment;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.lifecycle.ProviderBase;
import app.text.TextBuilder;

import app.util.StringDecoder;

import app.util2.DateHelper;

import base.LifecycleBase;

import io.reactivex.disposables.Disposable;

public class FileManagerModel extends LifecycleBase {
    /**
     * Set by WXVideoCopyObserver when it subscribes and disposed by FileCopyTask when a copy
     * fails.
     */
    public Disposable disposable;
    public ProviderBase helper;
    public String rootPath;
    public List<FileTitleEntity> groups;
    /**
     * totalBytes and copiedBytes feed FileCopyTask's percentage; only the constructor sets them
     * back to 0.
     */
    public long totalBytes;
    public long copiedBytes;

    public FileManagerModel() {
        super(2);

        rootPath = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode("");
        groups = new ArrayList<>();
        totalBytes = 0;
        copiedBytes = 0;
    }

    public void computeGroupSizes(List<FileTitleEntity> groups) {

        if (groups != null && groups.size() != 0) {
            Iterator it = groups.iterator();

            while (it.hasNext()) {
                FileTitleEntity group = (FileTitleEntity) it.next();
                long size = 0L;

                FileChildEntity info;
                // The loop header adds each child's size after the body reads it, so size ends as
                // the sum of all the children. An empty list leaves 0.
                for (Iterator item = group.lists.iterator(); item.hasNext(); size += info.size) {
                    info = (FileChildEntity) item.next();
                }

                group.size = size;
            }

        }
    }

    /**
     * Recurses depth-first into each subfolder on the calling thread, building the child path from
     * rootPath, a decoded separator piece and the child name.
     */
    public final void scanDir(String rootPath) {
        File file = new File(rootPath);

        if (file.isDirectory()) {
            File[] files = file.listFiles();

            // listFiles returns null when a folder cannot be read, so such folders are skipped.
            if (null != files) {

                for (File child : files) {

                    if (child.isDirectory()) {
                        scanDir(TextBuilder.newBuilder(rootPath).append(StringDecoder.decode("")).append(child.getName()).toString());

                    } else if (!child.getName().startsWith(StringDecoder.decode("")) && child.getName().endsWith(StringDecoder.decode(""))) {
                        FileChildEntity info = new FileChildEntity();
                        info.name = child.getName();
                        info.path = child.getPath();
                        info.size = child.length();
                        info.fileType = 1;

                        // The order matters: same day wins over yesterday, and yesterday over same
                        // month, so each file lands in exactly one of groups 0 to 3. For example,
                        // a file changed yesterday within the current month goes to group 1, not
                        // group 2.
                        if (DateHelper.isSameDay(System.currentTimeMillis(), child.lastModified())) {
                            groups.get(0).lists.add(info);
                        } else if (DateHelper.isYesterday(child.lastModified())) {
                            groups.get(1).lists.add(info);
                        } else if (DateHelper.isSameMonth(System.currentTimeMillis(), child.lastModified())) {
                            groups.get(2).lists.add(info);
                        } else {
                            groups.get(3).lists.add(info);
                        }
                    }
                }

            }
        }


    }
}
