/*
 * On subscribe, scans the model's currentPath recursively, which fills model.groups. It then emits
 * one placeholder item and completes, which tells the observer the groups are ready. currentPath
 * must be set before subscribing.
 */
package app.clean.task;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;


public class DirScanTask implements ObservableOnSubscribe<String> {

    public final FileCleanModel model;

    public DirScanTask(FileCleanModel model) {
        this.model = model;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        model.scanDirectory(model.currentPath);
        ObservableEmitter<String> taskEmitter = (ObservableEmitter) emitter;
        taskEmitter.onNext("");
        taskEmitter.onComplete();
    }
}
