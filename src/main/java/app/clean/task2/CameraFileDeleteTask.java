/*
 * Runs a batch delete as an RxJava source: subscribing passes the stored list to
 * FileDeleteTask2.deleteFiles.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.util.List;


import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public class CameraFileDeleteTask implements ObservableOnSubscribe<String> {

    public final List files;

    public CameraFileDeleteTask(FileScanner scanner, List files) {
        this.files = files;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        FileDeleteTask2.deleteFiles((List<FileChildEntity>) this.files);

        // The empty string carries no data; it only tells the observer that deletion finished, and
        // onComplete follows.
        emitter.onNext("");
        emitter.onComplete();
    }
}
