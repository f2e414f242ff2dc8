/*
 * Deletes the file at each entry's path on subscribe, then emits one placeholder item and
 * completes. The model argument is not stored.
 */
package app.clean.task;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;


public class FileDeleteTask implements ObservableOnSubscribe<String> {

    public final List wxFile;

    public FileDeleteTask(FileCleanModel fileCleanModel, List wxFile) {
        this.wxFile = wxFile;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        // Elements must be FileChildEntity, or the cast fails on first access.
        List<FileChildEntity> list = wxFile;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            FileChildEntity fileChildEntity = list.get(i);
            // The boolean from delete is not read, so the emitted item follows every attempt
            // whatever its outcome.
            new File(fileChildEntity.path).delete();
        }
        ObservableEmitter<String> taskEmitter = (ObservableEmitter) emitter;
        taskEmitter.onNext("");
        taskEmitter.onComplete();
    }
}
