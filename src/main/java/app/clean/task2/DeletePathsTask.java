package app.clean.task2;

import observable.ObservableTask;
import reactive.FileDeleteWork;
import reactive.FileSizeEmitter;

public class DeletePathsTask implements FileDeleteWork<String> {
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
    public void subscribe(FileSizeEmitter<String> emitter) throws Exception {
        this.manager.scanDirectory(this.firstPath);
        this.manager.scanDirectory(this.secondPath);
        this.manager.scanDirectory(this.thirdPath);
        ObservableTask.TaskEmitter<String> taskEmitter = (ObservableTask.TaskEmitter<String>) emitter;
        taskEmitter.onNext("");
        taskEmitter.onComplete();
    }
}
