/*
 * Deletes the given file entities through FileDeleteTask2, then emits one empty string and
 * completes so an observer can react once deletion is done; the manager argument is not stored.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.util.List;

import io.reactivex.ObservableEmitter;

import io.reactivex.ObservableOnSubscribe;

public class DeleteFilesTask implements ObservableOnSubscribe<String> {

    public final List files;

    public DeleteFilesTask(DocumentManager manager, List files) {
        this.files = files;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        FileDeleteTask2.deleteFiles((List<FileChildEntity>) files);
        emitter.onNext("");
        emitter.onComplete();
    }
}
