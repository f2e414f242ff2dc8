/*
 * Observable source that runs JunkFileScanner.scanDirectory on one path inside subscribe, on the
 * subscribing thread, then emits a single empty string and completes.
 */
package app.clean.task2;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class DeletePathTask implements ObservableOnSubscribe<String> {
    public final JunkFileScanner scanner;
    public final String path;

    public DeletePathTask(JunkFileScanner scanner, String path) {
        this.scanner = scanner;
        this.path = path;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
       // The emission comes only after the whole recursive scan has filled the scanner's groups,
       // so a subscriber can read them in onNext.
       this.scanner.scanDirectory(this.path);
        ObservableEmitter<String> taskEmitter = (ObservableEmitter<String>) emitter;
        taskEmitter.onNext("");
        taskEmitter.onComplete();
    }
}
