package app.clean.task2;

import com.solroto.clean.ui.main.bean.AppInfoBean;

import java.io.File;
import java.util.List;

import observable.ObservableTask;
import reactive.FileDeleteWork;
import reactive.FileSizeEmitter;

public class DeleteAppFilesTask implements FileDeleteWork<String> {
    public final List beans;

    public DeleteAppFilesTask(AppSelector adapter, List beans) {
        this.beans = beans;
    }

    @Override
    public void subscribe(FileSizeEmitter<String> emitter) throws Exception {
        for (AppInfoBean file : (List<AppInfoBean>) this.beans) {
            File appFile = new File(file.path);
            appFile.delete();
        }
        ObservableTask.TaskEmitter<String> taskEmitter = (ObservableTask.TaskEmitter<String>) emitter;
        taskEmitter.onNext("");
        taskEmitter.onComplete();
    }
}
