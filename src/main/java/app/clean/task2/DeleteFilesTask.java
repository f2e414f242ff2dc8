package app.clean.task2;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.List;

import observable.ObservableTask;

import reactive.FileDeleteWork;
import reactive.FileSizeEmitter;

public class DeleteFilesTask implements FileDeleteWork<String> {

    public final List files;

    public DeleteFilesTask(DocumentManager manager, List files) {
        this.files = files;
    }

    @Override
    public void subscribe(FileSizeEmitter<String> emitter) throws Exception {
        for (FileChildEntity entity : (List<FileChildEntity>) files) {
            new File(entity.path).delete();
        }
        ObservableTask.Emitter<String> createEmitter = (ObservableTask.Emitter) emitter;
        createEmitter.onNext("");
        createEmitter.onComplete();
    }
}
