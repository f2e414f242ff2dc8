package app.clean.task2;

import observable.ObservableTask;
import reactive.FileDeleteWork;
import reactive.FileSizeEmitter;

public class DeletePathTask implements FileDeleteWork<String> {
    public final JunkFileScanner scanner;
    public final String path;

    public DeletePathTask(JunkFileScanner scanner, String path) {
        this.scanner = scanner;
        this.path = path;
    }

    @Override
    public void subscribe(FileSizeEmitter<String> emitter) throws Exception {
       this.scanner.scanDirectory(this.path);
        ObservableTask.TaskEmitter<String> taskEmitter = (ObservableTask.TaskEmitter<String>) emitter;
        taskEmitter.onNext("");
        taskEmitter.onComplete();
    }
}
