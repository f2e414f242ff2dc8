package app.clean.task;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.List;

import app.reactive.FileDeleteWork;
import app.reactive.FileSizeEmitter;

import app.observable.ObservableTask;

public class FileDeleteTask implements FileDeleteWork<String> {

    public final List wxFile;

    public FileDeleteTask(FileCleanModel fileCleanModel, List wxFile) {
        this.wxFile = wxFile;
    }

    @Override
    public void work(FileSizeEmitter<String> emitter) throws Exception {
        List<FileChildEntity> list = wxFile;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            FileChildEntity fileChildEntity = list.get(i);
            new File(fileChildEntity.path).delete();
        }
        ObservableTask.TaskEmitter<String> taskEmitter = (ObservableTask.TaskEmitter) emitter;
        taskEmitter.onNext("");
        taskEmitter.onComplete();
    }
}
