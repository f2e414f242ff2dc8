/*
 * Wraps FileManagerModel.scanDir as an observable source: it walks rootPath on the subscribing
 * thread, filling the model's groups, then emits one empty string and completes.
 */
package app.clean.task2;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class DirScanTask implements ObservableOnSubscribe<String> {
    public final FileManagerModel presenter;
    public final String rootPath;

    public DirScanTask(FileManagerModel presenter, String rootPath) {
        this.presenter = presenter;
        this.rootPath = rootPath;
    }

    @Override
    public void subscribe(ObservableEmitter<String> e) throws Exception {
        presenter.scanDir(rootPath);
        e.onNext("");
        e.onComplete();
    }
}
