package app.clean.task2;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.List;


import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public class CameraFileDeleteTask implements ObservableOnSubscribe<String> {

    public final List files;

    public CameraFileDeleteTask(FileScanner scanner, List files) {
        this.files = files;
    }

    @Override
    public void subscribe(ObservableEmitter<String> e) throws Exception {
        for (Object file: this.files) {
            FileChildEntity info = (FileChildEntity) file;
            File file1 = new File(info.path);
            file1.delete();
        }

        ObservableEmitter<String> emitter = (ObservableEmitter) e;
        emitter.onNext("");
        emitter.onComplete();
    }
}
