/*
 * Holds the state shared by camera-file scanning and copying. This state is the title groups that
 * scans fill, the byte counters that copiers use for progress, and the disposable of the current
 * copy subscription. scanDirectory sorts matching files into groups by modification date, and
 * updateTitleSizes then totals each group. The titles list must already hold at least five groups
 * before a scan, because entries are added at indices 1 to 4.
 */
package app.clean.task2;

import android.os.Environment;
import android.util.Log;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.StringDecoder;

import app.text.TextBuilder;

import app.util2.DateHelper;

import base.LifecycleBase;

import io.reactivex.disposables.Disposable;

public class FileScanner extends LifecycleBase {
    public static final String TAG = StringDecoder.decode("");
    public Disposable disposable;

    public String rootPath = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode("");
    public List<FileTitleEntity> titles = new ArrayList<>();

    /**
     * Copiers add each chunk's length to copiedBytes and divide it by totalBytes to get a
     * percentage for the whole batch.
     */
    public long totalBytes = 0;
    public long copiedBytes = 0;

    public FileScanner() {
        super(2);
    }

    /**
     * Overwrites each group's size with the sum of its children's sizes, so repeated calls do not
     * accumulate. A null or empty list is left unchanged. Example: children of 100 and 250 bytes
     * give the group 350.
     */
    public void updateTitleSizes(List<FileTitleEntity> entities) {
        if (entities != null && entities.size() != 0) {
            Iterator iterator = entities.iterator();

            while(iterator.hasNext()) {
                FileTitleEntity entity = (FileTitleEntity)iterator.next();
                long size = 0L;
                for (FileChildEntity child : entity.lists) {
                    size += child.size;
                }

                entity.size = size;
            }

        }
    }

    /**
     * Recurses into subdirectories by joining the parent path, a decoded string and the child
     * name. Only files ending in one of two decoded suffixes become entries.
     */
    public final void scanDirectory(String path) {
        File root = new File(path);
        if (root.isDirectory()) {
            File[] files = root.listFiles();
            // listFiles returns null on an I/O error or when access is refused, so such a
            // directory is skipped instead of failing the scan.
            if (files != null) {
                for (File file: files) {
                    if (file.isDirectory()) {
                        this.scanDirectory(TextBuilder.newBuilder(path).append(StringDecoder.decode("")).append(file.getName()).toString());
                    } else if (file.getName().endsWith(StringDecoder.decode("")) || file.getName().endsWith(StringDecoder.decode(""))) {
                        FileChildEntity entity = new FileChildEntity();
                        entity.name = file.getName();
                        entity.path = file.getPath();
                        entity.size = file.length();
                        Log.i(TAG, StringDecoder.decode("") + entity.path);
                        // The first matching rule wins: today goes to group 1, yesterday to group
                        // 2, and the current month to group 3. Anything else, including names
                        // without the decoded prefix, goes to group 4.
                        if (file.getName().startsWith(StringDecoder.decode("")) && DateHelper.isSameDay(System.currentTimeMillis(), file.lastModified())) {
                            this.titles.get(1).lists.add(entity);
                        } else if (file.getName().startsWith(StringDecoder.decode("")) && DateHelper.isYesterday(file.lastModified())) {
                            this.titles.get(2).lists.add(entity);
                        } else if (file.getName().startsWith(StringDecoder.decode("")) && DateHelper.isSameMonth(System.currentTimeMillis(), file.lastModified())) {
                            this.titles.get(3).lists.add(entity);
                        } else {
                            this.titles.get(4).lists.add(entity);
                        }
                    }
                }

            }
        }
    }
}
