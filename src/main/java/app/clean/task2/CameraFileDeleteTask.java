package app.clean.task2;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.Iterator;
import java.util.List;


import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public class CameraFileDeleteTask implements ObservableOnSubscribe<String> {

    public final List files;

    public CameraFileDeleteTask(FileScanner scanner, List files) {
        this.files = files;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        // A file that stays is taken out of the list, so the screen keeps showing it.
        for (Iterator<FileChildEntity> it = ((List<FileChildEntity>) this.files).iterator(); it.hasNext(); ) {
            File file = new File(it.next().path);
            if (!file.delete() && file.exists()) {
                it.remove();
            }
        }

        emitter.onNext("");
        emitter.onComplete();
    }
}
