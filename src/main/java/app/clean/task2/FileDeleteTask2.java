/*
 * Deletes the files behind a list of file children when subscribed, then emits one item and
 * completes so an observer can refresh. The model passed to the constructor is not kept.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class FileDeleteTask2 implements ObservableOnSubscribe<String> {
    public final List files;

    public FileDeleteTask2(FileScanPresenter model, List files) {
        this.files = files;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        // The list is changed in place, so anyone holding the same list afterwards sees only
        // entries whose files are gone.
        deleteFiles((List<FileChildEntity>) this.files);
        emitter.onNext("");
        emitter.onComplete();
    }

    /** Deletes the files; a file that stays is taken out of the list, so the screen keeps showing it. */
    static void deleteFiles(List<FileChildEntity> files) {
        for (Iterator<FileChildEntity> it = files.iterator(); it.hasNext(); ) {
            File file = new File(it.next().path);
            // A failed delete still counts as gone when the path no longer exists, so that entry
            // stays in the list.
            if (!file.delete() && file.exists()) {
                it.remove();
            }
        }
    }
}
