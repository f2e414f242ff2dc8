/*
 * Holds the state for a file-cleaning screen: a start path, grouped scan results and byte counters
 * for copying. scanDirectory walks the tree and sorts matching files into groups 0 to 3 by name
 * marker or modification date. computeGroupSizes then totals each group's children. Tasks and
 * observers read and write these public fields directly, so each group must exist before a scan
 * and the counters must be set before a copy.
 */
package app.clean.task;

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

public class FileCleanModel extends LifecycleBase {

    public final static String TAG = StringDecoder.decode("");
    public String currentPath;
    private List<String> historyPath = new ArrayList<>();
    public String storageRoot = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode("");

    /**
     * FileCopyTask divides copiedSize by totalSize to get its percentage. totalSize must hold the
     * bytes of all files to be copied. copiedSize keeps accumulating across files, so it needs to
     * start at 0 for each copy.
     */
    public long totalSize = 0;
    public long copiedSize = 0;

    /**
     * scanDirectory adds to indexes 0 to 3 without creating any groups. The list must already hold
     * at least four groups, each with a non-null lists.
     */
    public List<FileTitleEntity> groups = new ArrayList<>();

    public FileCleanModel() {
        super(2);
    }


    /**
     * Overwrites each group's size with the sum of its children's sizes. For example, children of
     * 100 and 250 bytes give 350. A null or empty list returns without changes.
     */
    public void computeGroupSizes(List<FileTitleEntity> groups) {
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


    public final void scanDirectory(String path) {
        File directory = new File(path);
        // A path that is missing or is not a directory ends the call with nothing added.
        if (!directory.isDirectory()) {
            return;
        }
        File[] files = directory.listFiles();
        // listFiles returns null when the directory cannot be read; that case is skipped quietly.
        if (files == null) {
            return;
        }
        // Sort matching files into the groups by name marker and modification date
        for (File file : files) {
            if (file.isDirectory()) {
                // Recurses into each subdirectory, building the child path from the parent path, a
                // decoded separator and the name. The recursion depth equals the tree depth.
                scanDirectory(TextBuilder.newBuilder(path).append(StringDecoder.decode("")).append(file.getName()).toString());
            } else if (file.getName().startsWith(StringDecoder.decode(""))) {
                // Files with the decoded name prefix always go to group 0, and their display name
                // gets a decoded suffix appended.
                FileChildEntity fileChildEntity = new FileChildEntity();
                fileChildEntity.name = file.getName() + StringDecoder.decode("");
                fileChildEntity.path = file.getPath();
                fileChildEntity.size = file.length();
                fileChildEntity.parentId = 0;

                Log.i(TAG, StringDecoder.decode("") + file.getName() + StringDecoder.decode("") + file.getPath() + StringDecoder.decode("") + file.lastModified());
                groups.get(0).lists.add(fileChildEntity);

            } else if (file.getName().endsWith(StringDecoder.decode("")) || file.getName().endsWith(StringDecoder.decode(""))) {
                // Files with either decoded ending go to group 0 if their name contains the
                // decoded marker; otherwise the date decides the group.
                FileChildEntity fileChildEntity = new FileChildEntity();
                fileChildEntity.name = file.getName();
                fileChildEntity.path = file.getPath();
                fileChildEntity.size = file.length();
                Log.i(TAG, StringDecoder.decode("") + file.getName() + StringDecoder.decode("") + file.lastModified());
                if (file.getName().contains(StringDecoder.decode(""))) {
                    fileChildEntity.parentId = 0;
                    groups.get(0).lists.add(fileChildEntity);
                } else if (DateHelper.isSameDay(System.currentTimeMillis(), file.lastModified())) {
                    // The date checks run in order, so a file changed today lands in group 1 even
                    // though it also falls in the current month.
                    fileChildEntity.parentId = 1;
                    groups.get(1).lists.add(fileChildEntity);
                } else if (DateHelper.isYesterday(file.lastModified())) {
                    // Yesterday's files go to group 2 even when yesterday was in the previous
                    // month, because this test comes before the month test.
                    fileChildEntity.parentId = 2;
                    groups.get(2).lists.add(fileChildEntity);

                } else if (DateHelper.isSameMonth(System.currentTimeMillis(), file.lastModified())) {
                    // Group 3 takes the rest of the current month. Older files match no branch and
                    // are not listed.
                    fileChildEntity.parentId = 3;
                    groups.get(3).lists.add(fileChildEntity);
                }
            }
        }


    }
}
