package app.clean.task2;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.List;

import io.reactivex.ObservableEmitter;

import io.reactivex.ObservableOnSubscribe;

public class DeleteFilesTask implements ObservableOnSubscribe<String> {

    public final List files;

    public DeleteFilesTask(DocumentManager manager, List files) {
        this.files = files;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        for (FileChildEntity entity : (List<FileChildEntity>) files) {
            new File(entity.path).delete();
        }
        ObservableEmitter<String> createEmitter = (ObservableEmitter) emitter;
        createEmitter.onNext("");
        createEmitter.onComplete();
    }
}
