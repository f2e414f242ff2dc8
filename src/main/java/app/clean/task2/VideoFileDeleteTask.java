package app.clean.task2;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.List;


import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public class VideoFileDeleteTask implements ObservableOnSubscribe<String> {

    public final List files;

    public VideoFileDeleteTask(FileScanner3 presenter, List files) {
        this.files = files;
    }

    @Override
    public void subscribe(ObservableEmitter<String> e) throws Exception {
        for (Object file : this.files) {
            FileChildEntity info = (FileChildEntity) file;
            new File(info.path).delete();
        }
        ObservableEmitter<String> emitter = (ObservableEmitter) e;
        emitter.onNext("");
        emitter.onComplete();
    }
}
