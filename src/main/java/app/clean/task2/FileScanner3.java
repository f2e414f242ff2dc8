/*
 * Holds scan and copy state for a lifecycle-bound presenter: a root path under external storage, a
 * list of title groups, copy counters and a disposable. calculateSizes sets each group's size to
 * the sum of its children's sizes.
 */
package app.clean.task2;

import android.os.Environment;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.StringDecoder;

import base.LifecycleBase;

import io.reactivex.disposables.Disposable;

public class FileScanner3 extends LifecycleBase {

    public static final String baseKey;

    static {
        baseKey = StringDecoder.decode("");
    }

    public Disposable disposable;
    public String rootPath;
    public List<FileTitleEntity> titles;
    public int totalSize;
    public int copiedSize;
    // bytes copied so far and bytes to copy, as the chat-video copier counts them
    public long copiedBytes;
    public long totalBytes;

    public FileScanner3() {
        super(2);
        rootPath = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode("");
        titles = new ArrayList<>();
        totalSize = 0;
        copiedSize = 0;
    }

    public void calculateSizes(List<FileTitleEntity> titles) {
        // Null or empty input returns without touching any title.
        if (titles == null || titles.size() == 0) {
            return;
        }
        for (FileTitleEntity title : titles) {
            long total = 0;
            // Sizes add up as a long: for example, children of 100 and 250 give the title a size
            // of 350, and a title with no children gets 0.
            for (FileChildEntity child : title.lists) {
                total += child.size;
            }
            title.size = total;
        }
    }

}
