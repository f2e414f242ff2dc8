/*
 * Scans a fixed two-level layout under the presenter's root path and sorts matching files into the
 * presenter's title groups, then emits one empty string and completes. It searches only
 * first-level directories whose names exceed 20 characters. Inside those, it searches only
 * second-level directories with one decoded name. Files ending in either of two decoded suffixes
 * go to group 0; files ending in a third go to groups 1 to 4 by modification date; other files are
 * dropped. The titles list needs at least five groups.
 */
package app.clean.task2;

import android.util.Log;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;

import app.util.StringDecoder;


import app.util2.DateHelper;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public class MediaFileScanTask implements ObservableOnSubscribe<String> {

    public final FileScanner3 presenter;

    public MediaFileScanTask(FileScanner3 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(ObservableEmitter<String> e) throws Exception {
        String path = presenter.rootPath;
        File root = new File(path);
        if (root.isDirectory()) {
            File[] firstLvlDirs = root.listFiles();
            if (firstLvlDirs != null) {
                for (File dir : firstLvlDirs) {
                    // Names of 20 characters or fewer are skipped, so 21 characters is the
                    // shortest name that is searched.
                    if (dir.isDirectory() && dir.getName().length() > 20) {
                        File[] secondLvlDirs = dir.listFiles();
                        if (secondLvlDirs != null) {
                            for (File secondLvlDir : secondLvlDirs) {
                                if (secondLvlDir.isDirectory() && secondLvlDir.getName().equals(StringDecoder.decode(""))) {
                                    File[] files = secondLvlDir.listFiles();
                                    if (files != null) {
                                        for (File file : files) {
                                            // Only files directly inside the matched directory are
                                            // collected; nested folders are not searched.
                                            if (file.isDirectory()) {
                                                continue;
                                            }
                                            // Files matching neither of the first two suffixes are
                                            // tested against a third, and are ignored if that also
                                            // fails.
                                            if (!file.getName().endsWith(StringDecoder.decode("")) && !file.getName().endsWith(StringDecoder.decode(""))) {
                                                if (file.getName().endsWith(StringDecoder.decode(""))) {
                                                    FileChildEntity entity = new FileChildEntity();
                                                    entity.name = file.getName();
                                                    entity.path = file.getPath();
                                                    entity.size = file.length();
                                                    // fileType 1 is set only on these date-sorted
                                                    // entries; group 0 entries are not given a fileType
                                                    // here.
                                                    entity.fileType = 1;
                                                    Log.i(FileScanner3.baseKey, StringDecoder.decode("") + file.getName() + StringDecoder.decode("") + file.lastModified());
                                                    // parentId is set to the index of the group the
                                                    // entry joins, which keeps the two in step: today 1,
                                                    // yesterday 2, this month 3, older 4.
                                                    if (DateHelper.isSameDay(System.currentTimeMillis(), file.lastModified())) {
                                                        entity.parentId = 1;
                                                        presenter.titles.get(1).lists.add(entity);
                                                    } else if (DateHelper.isYesterday(file.lastModified())) {
                                                        entity.parentId = 2;
                                                        presenter.titles.get(2).lists.add(entity);
                                                    } else if (DateHelper.isSameMonth(System.currentTimeMillis(), file.lastModified())) {
                                                        entity.parentId = 3;
                                                        presenter.titles.get(3).lists.add(entity);
                                                    } else {
                                                        entity.parentId = 4;
                                                        presenter.titles.get(4).lists.add(entity);
                                                    }
                                                }
                                            } else {
                                                // Group 0 entries are not split by date and get
                                                // parentId 0.
                                                FileChildEntity entity = new FileChildEntity();
                                                entity.name = file.getName();
                                                entity.path = file.getPath();
                                                entity.size = file.length();
                                                entity.parentId = 0;
                                                presenter.titles.get(0).lists.add(entity);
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
        // The signal is emitted even when the root is missing or yields no matches, so the
        // observer is still notified after an empty scan.
        ObservableEmitter<String> emitter = (ObservableEmitter) e;
        emitter.onNext("");
        emitter.onComplete();
    }
}
