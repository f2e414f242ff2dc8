/*
 * Observable source that deletes the file at each bean's path, then emits a single empty string
 * and completes.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.bean.AppInfoBean;

import java.io.File;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class DeleteAppFilesTask implements ObservableOnSubscribe<String> {
    public final List beans;

    public DeleteAppFilesTask(AppSelector adapter, List beans) {
        this.beans = beans;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        // The raw list is cast element by element, so a non-AppInfoBean element throws
        // ClassCastException and a null path throws NullPointerException; either ends the stream
        // with onError and skips the remaining files.
        for (AppInfoBean file : (List<AppInfoBean>) this.beans) {
            File appFile = new File(file.path);
            // The boolean from delete is ignored, so a file that couldn't be removed is passed
            // over without notice.
            appFile.delete();
        }
        ObservableEmitter<String> taskEmitter = (ObservableEmitter<String>) emitter;
        taskEmitter.onNext("");
        taskEmitter.onComplete();
    }
}
