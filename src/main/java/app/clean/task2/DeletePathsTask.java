/*
 * Observable source that runs FileScanner2.scanDirectory on three paths one after another on the
 * subscribing thread, then signals once with an empty string and completes.
 */
package app.clean.task2;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class DeletePathsTask implements ObservableOnSubscribe<String> {
    public final FileScanner2 manager;
    public final String firstPath;
    public final String secondPath;
    public final String thirdPath;

    public DeletePathsTask(FileScanner2 manager, String firstPath, String secondPath, String thirdPath) {
        this.manager = manager;
        this.firstPath = firstPath;
        this.secondPath = secondPath;
        this.thirdPath = thirdPath;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        // The order is first, second, third; if one call throws, the later paths are not scanned
        // and the stream ends with onError instead of the emission.
        this.manager.scanDirectory(this.firstPath);
        this.manager.scanDirectory(this.secondPath);
        this.manager.scanDirectory(this.thirdPath);
        ObservableEmitter<String> taskEmitter = (ObservableEmitter<String>) emitter;
        taskEmitter.onNext("");
        taskEmitter.onComplete();
    }
}
