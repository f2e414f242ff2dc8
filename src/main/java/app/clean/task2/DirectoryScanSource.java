/*
 * Wraps a recursive directory scan as an RxJava source. Subscribing runs FileScanner.scanDirectory
 * on the stored path, which adds entries to the scanner's title groups, then emits one empty
 * string and completes so an observer can read the filled groups.
 */
package app.clean.task2;


import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public class DirectoryScanSource implements ObservableOnSubscribe<String> {

    public final String path;
    public final FileScanner scanner;

    public DirectoryScanSource(FileScanner scanner, String path) {
        this.scanner = scanner;
        this.path = path;
    }

    @Override
    public void subscribe(ObservableEmitter<String> e) throws Exception {
        scanner.scanDirectory(path);
        ObservableEmitter<String> emitter = (ObservableEmitter) e;
        emitter.onNext("");
        emitter.onComplete();
    }
}
