package app.clean.task2;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.List;

import emitter.ObservableTask;

import observable.FileDeleteWork;
import observable.FileSizeEmitter;

public class CameraFileDeleteTask implements FileDeleteWork<String> {

    public final List files;

    public CameraFileDeleteTask(FileScanner scanner, List files) {
        this.files = files;
    }

    @Override
    public void subscribe(FileSizeEmitter<String> e) throws Exception {
        for (Object file: this.files) {
            FileChildEntity info = (FileChildEntity) file;
            File file1 = new File(info.path);
            file1.delete();
        }

        ObservableTask.TaskEmitter<String> emitter = (ObservableTask.TaskEmitter) e;
        emitter.onNext("");
        emitter.onComplete();
    }
}
