package app.clean.task2;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.List;

import app.observable.ObservableTask;
import app.reactive.FileDeleteWork;
import app.reactive.FileSizeEmitter;

public class FileDeleteTask2 implements FileDeleteWork<String> {
    public final List files;

    public FileDeleteTask2(FileScanPresenter model, List files) {
        this.files = files;
    }

    @Override
    public void subscribe(FileSizeEmitter<String> emitter) throws Exception {
        for (FileChildEntity next : (List<FileChildEntity>) this.files) {
            new File(next.path).delete();
        }
        ObservableTask.TaskEmitter<String> taskEmitter = (ObservableTask.TaskEmitter) emitter;
        taskEmitter.onNext("");
        taskEmitter.onComplete();
    }
}
