/*
 * Runs the DocumentManager directory scan when subscribed, then emits one string item and
 * completes. The scan fills the owner's groups, so the item only signals that scanning has
 * finished.
 */
package app.clean.task2;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ScanTask implements ObservableOnSubscribe<String> {
    public final String path;
    public final DocumentManager owner;

    public ScanTask(DocumentManager model, String path) {
        this.owner = model;
        this.path = path;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        // An exception from the scan leaves subscribe, so in that case no item is emitted.
        this.owner.scanDirectory(this.path);
        ObservableEmitter<String> taskEmitter = (ObservableEmitter) emitter;
        taskEmitter.onNext("");
        taskEmitter.onComplete();
    }
}
