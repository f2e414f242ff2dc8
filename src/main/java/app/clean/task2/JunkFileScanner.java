/*
 * Recursively scans a directory for files whose names end with a decoded suffix and sorts each
 * match into one of four date groups in groups, which calculateGroupSizes then totals. groups
 * starts empty, so a caller must add at least four FileTitleEntity items before scanDirectory
 * finds a match, or groups.get throws IndexOutOfBoundsException. rootPath joins the external
 * storage path with a decoded suffix.
 */
package app.clean.task2;

import android.os.Environment;
import android.util.Log;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.text.TextBuilder;
import app.util.StringDecoder;
import app.util2.DateHelper;

import base.LifecycleBase;

public class JunkFileScanner extends LifecycleBase {
    public static final String logTag = StringDecoder.decode("");
    public String rootPath;
    public List<FileTitleEntity> groups;

    public JunkFileScanner() {
        super(2);
        // The external storage directory is read once, at construction.
        this.rootPath = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode("");
        this.groups = new ArrayList<>();
    }

    /**
     * Depth-first walk; a non-directory path or a null listFiles result adds nothing. The suffix
     * test uses the name in its original case. Repeated calls keep appending, so a file found
     * twice is added twice.
     */
    public final void scanDirectory(String dirPath) {
        File fileDir = new File(dirPath);
        if (fileDir.isDirectory()) {
            File files[] = fileDir.listFiles();
            if (null != files) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        // Child paths are dirPath, a decoded separator and the name.
                        String path = TextBuilder.newBuilder(dirPath).append(StringDecoder.decode("")).append(file.getName()).toString();
                        scanDirectory(path);
                    } else {
                        String fileName = file.getName();
                        if (fileName.endsWith(StringDecoder.decode(""))) {
                            FileChildEntity entity = new FileChildEntity();
                            entity.name = file.getName();
                            entity.path = file.getPath();
                            entity.size = file.length();
                            // Every entry made here gets fileType 1.
                            entity.fileType = 1;
                            Log.i(logTag, StringDecoder.decode("") + entity.path);

                            // The first matching test wins: same day as now goes to group 0, else
                            // isYesterday to 1, else same month as now to 2, otherwise 3. So a
                            // file from yesterday that is also in this month lands in 1, and on
                            // the 20th a file from the 5th lands in 2.
                            if (DateHelper.isSameDay(System.currentTimeMillis(), file.lastModified())) {
                                groups.get(0).lists.add(entity);
                            } else if (DateHelper.isYesterday(file.lastModified())) {
                                groups.get(1).lists.add(entity);
                            } else if (DateHelper.isSameMonth(System.currentTimeMillis(), file.lastModified())) {
                                groups.get(2).lists.add(entity);
                            } else {
                                groups.get(3).lists.add(entity);
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * 计算分组大小
     *
     * @param groups
     */
    public void calculateGroupSizes(List<FileTitleEntity> groups) {
        // Returns at once on null or empty; otherwise each group's size is overwritten, not added
        // to, with the sum of its children's sizes: children of 100 and 250 bytes give 350, and a
        // group with no children gets 0.
        if (null == groups || groups.size() == 0) return;
        for (FileTitleEntity group : groups) {
            long size = 0;
            for (FileChildEntity child : group.lists) {
                size += child.size;
            }
            group.size = size;
        }
    }
}
