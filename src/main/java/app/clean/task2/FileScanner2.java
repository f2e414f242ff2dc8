/*
 * Walks a directory tree and sorts every regular file, with no name filter, into four date groups,
 * and can then total each group's bytes. groups must contain at least four entries before
 * scanning, because indexes 0 to 3 are used directly. Unlike the scan in DocumentManager, it sets
 * no file type and logs nothing.
 */
package app.clean.task2;

import android.os.Environment;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import base.LifecycleBase;
import app.text.TextBuilder;
import app.util.StringDecoder;
import app.util2.DateHelper;

/*
 * 文件扫描
 *
 */
public class FileScanner2 extends LifecycleBase {


    /**
     * External storage path plus a decoded suffix; none of the methods in this class use it.
     */
    public String rootPath = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode("");
    public List<FileTitleEntity> groups = new ArrayList<>();

    static {
        // The decoded result is thrown away; the call only runs once, when the class is loaded.
        StringDecoder.decode("");
    }

    public FileScanner2() {
        super(2);
    }

    /**
     * Overwrites each group's size with the sum of its children's sizes; a null or empty list
     * returns without change. Example: children of 10, 20 and 30 bytes give a group size of 60.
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
            // A null listing, caused by an I/O error or missing permission, skips that directory.
            File[] files = file.listFiles();
            if (files != null) {
                for (File file2 : files) {
                    if (file2.isDirectory()) {
                        // Subdirectories are scanned depth first, each one finished before the
                        // next sibling is reached.
                        scanDirectory(TextBuilder.newBuilder(path)
                                .append(StringDecoder.decode(""))
                                .append(file2.getName()).toString());
                    } else {
                        FileChildEntity fileChildBean = new FileChildEntity();
                        fileChildBean.name = file2.getName();
                        fileChildBean.path = file2.getPath();
                        fileChildBean.size = file2.length();
                        // The first check that passes picks the group: same day as now goes to 0,
                        // then isYesterday to 1, then same month to 2, and anything else to 3.
                        if (DateHelper.isSameDay(System.currentTimeMillis(), file2.lastModified())) {
                            groups.get(0).lists.add(fileChildBean);
                        } else if (DateHelper.isYesterday(file2.lastModified())) {
                            groups.get(1).lists.add(fileChildBean);
                        } else if (DateHelper.isSameMonth(System.currentTimeMillis(), file2.lastModified())) {
                            groups.get(2).lists.add(fileChildBean);
                        } else {
                            groups.get(3).lists.add(fileChildBean);
                        }
                    }
                }
            }
        }
    }

}
