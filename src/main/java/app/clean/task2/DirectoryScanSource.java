package app.clean.task2;

import emitter.ObservableTask;

import observable.FileDeleteWork;
import observable.FileSizeEmitter;

public class DirectoryScanSource implements FileDeleteWork<String> {

    public final String path;
    public final FileScanner scanner;

    public DirectoryScanSource(FileScanner scanner, String path) {
        this.scanner = scanner;
        this.path = path;
    }

    @Override
    public void subscribe(FileSizeEmitter<String> e) throws Exception {
        scanner.scanDirectory(path);
        ObservableTask.TaskEmitter<String> emitter = (ObservableTask.TaskEmitter) e;
        emitter.onNext("");
        emitter.onComplete();
    }
}
