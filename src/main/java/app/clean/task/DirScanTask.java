package app.clean.task;

import app.reactive.FileDeleteWork;
import app.reactive.FileSizeEmitter;

import app.observable.ObservableTask;

public class DirScanTask implements FileDeleteWork<String> {

    public final FileCleanModel model;

    public DirScanTask(FileCleanModel model) {
        this.model = model;
    }

    @Override
    public void work(FileSizeEmitter<String> emitter) throws Exception {
        model.scanDirectory(model.currentPath);
        ObservableTask.TaskEmitter<String> taskEmitter = (ObservableTask.TaskEmitter) emitter;
        taskEmitter.onNext("");
        taskEmitter.onComplete();
    }
}
