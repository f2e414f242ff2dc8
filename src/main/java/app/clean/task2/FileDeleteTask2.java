package app.clean.task2;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class FileDeleteTask2 implements ObservableOnSubscribe<String> {
    public final List files;

    public FileDeleteTask2(FileScanPresenter model, List files) {
        this.files = files;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        for (FileChildEntity next : (List<FileChildEntity>) this.files) {
            new File(next.path).delete();
        }
        ObservableEmitter<String> taskEmitter = (ObservableEmitter) emitter;
        taskEmitter.onNext("");
        taskEmitter.onComplete();
    }
}
