/*
 * Deletes the file behind each FileChildEntity, then emits one empty string and completes. The
 * given list is changed in place, so afterwards it holds only the entries whose file is gone.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public class FileEntityDeleteTask implements ObservableOnSubscribe<String> {

    public final List entities;

    /**
     * The model argument is not stored; only the list is kept.
     */
    public FileEntityDeleteTask(FileManagerModel aPresenter, List list) {
        this.entities = list;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        Iterator iterator = entities.iterator();

        // A file that stays is taken out of the list, so the screen keeps showing it.
        while (iterator.hasNext()) {
            File file = new File(((FileChildEntity) iterator.next()).path);
            if (!file.delete() && file.exists()) {
                iterator.remove();
            }
        }

        emitter.onNext("");
        emitter.onComplete();

    }
}
