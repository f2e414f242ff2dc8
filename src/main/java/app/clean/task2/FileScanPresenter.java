/*
 * Sorts the files under a folder tree into day groups for a list screen. scanDirectory walks the
 * tree and adds each file, as a FileChildEntity, to one of the groups already in groups, chosen by
 * its last-modified time. calcGroupSizes then sums each group's children into its size. groups
 * must hold its group headers before a scan, because a file whose group index has no header is
 * dropped.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.StringDecoder;
import app.text.TextBuilder;
import app.util2.DateHelper;

import base.LifecycleBase;

import io.reactivex.disposables.Disposable;

// Presenter of the chat-image list: scans the chat image folder into day groups, copies and deletes.
public class FileScanPresenter extends LifecycleBase {
    public Disposable disposable;
    public String rootPath;
    public List<FileTitleEntity> groups = new ArrayList<>();
    public long totalSize;
    public long copiedSize;

    public FileScanPresenter() {
        super(2);
    }

    /**
     * Each group's size is recomputed from its children, so repeated calls give the same result. A
     * null list is ignored. For example, children of 100 and 250 bytes give a group size of 350.
     */
    public void calcGroupSizes(List<FileTitleEntity> groups) {
        if (groups == null) {
            return;
        }
        for (FileTitleEntity group : groups) {
            long size = 0;
            for (FileChildEntity child : group.lists) {
                size += child.size;
            }
            group.size = size;
        }
    }

    // Files of today, yesterday, this month and older go to groups 0 to 3.
    public final void scanDirectory(String path) {
        File root = new File(path);
        // listFiles is null when the path is missing or is not a readable directory, so that
        // branch of the scan ends quietly.
        File[] files = root.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Subfolders are scanned recursively into the same groups, so the whole tree is
                // flattened into the four day groups.
                scanDirectory(TextBuilder.newBuilder(path).append(StringDecoder.decode("")).append(file.getName()).toString());
                continue;
            }
            FileChildEntity entity = new FileChildEntity();
            entity.name = file.getName();
            entity.path = file.getPath();
            entity.size = file.length();
            entity.fileType = 0;
            int group;
            // The checks run from newest to oldest. A file changed today therefore lands in group
            // 0, even though it also falls within this month.
            if (DateHelper.isSameDay(System.currentTimeMillis(), file.lastModified())) {
                group = 0;
            } else if (DateHelper.isYesterday(file.lastModified())) {
                group = 1;
            } else if (DateHelper.isSameMonth(System.currentTimeMillis(), file.lastModified())) {
                group = 2;
            } else {
                group = 3;
            }
            // A file whose group index has no header in groups is skipped rather than causing a
            // failure. parentId records the group the file joined.
            if (group < groups.size()) {
                entity.parentId = group;
                groups.get(group).lists.add(entity);
            }
        }
    }
}
