package app.clean.task2;

import app.observable.ObservableTask;
import app.reactive.FileDeleteWork;
import app.reactive.FileSizeEmitter;

public class ScanTask implements FileDeleteWork<String> {
    public final String path;
    public final DocumentManager owner;

    public ScanTask(DocumentManager model, String path) {
        this.owner = model;
        this.path = path;
    }

    @Override
    public void subscribe(FileSizeEmitter<String> emitter) throws Exception {
        this.owner.scanDirectory(this.path);
        ObservableTask.TaskEmitter<String> taskEmitter = (ObservableTask.TaskEmitter) emitter;
        taskEmitter.onNext("");
        taskEmitter.onComplete();
    }
}
