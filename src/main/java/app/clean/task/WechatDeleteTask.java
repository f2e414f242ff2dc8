package app.clean.task;

import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;

import java.io.File;
import java.util.List;

import app.reactive.FileDeleteWork;
import app.reactive.FileSizeEmitter;

import app.observable.ObservableTask;

public class WechatDeleteTask implements FileDeleteWork<String> {

    public final List wxFile;

    public WechatDeleteTask(CleanPresenter activity, List wxFile) {
        this.wxFile = wxFile;
    }

    @Override
    public void work(FileSizeEmitter<String> emitter) throws Exception {
        List<CleanWxItemInfo> list = wxFile;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            CleanWxItemInfo fileChildEntity = list.get(i);
            File file = fileChildEntity.getFile();
            if (file != null)
                file.delete();
        }
        ObservableTask.TaskEmitter<String> taskEmitter = (ObservableTask.TaskEmitter) emitter;
        taskEmitter.onNext("");
        taskEmitter.onComplete();
    }
}
