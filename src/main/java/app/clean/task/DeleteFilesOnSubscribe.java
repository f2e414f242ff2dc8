package app.clean.task;

import com.solroto.clean.tool.wechat.bean.CleanWxChildInfo;

import java.io.File;
import java.util.List;

import reactive.FileDeleteWork;
import reactive.FileSizeEmitter;

import observable.ObservableTask;

import item.PowerItemListener;

public class DeleteFilesOnSubscribe implements FileDeleteWork<String> {
    public final List mParam;
    public DeleteFilesOnSubscribe(WechatCleanFilePresenter wechatCleanFilePresenter, List list) {
        this.mParam = list;
    }

    @Override
    public void subscribe(FileSizeEmitter<String> fileSizeEmitter) throws Exception {
        for (PowerItemListener data : (List<PowerItemListener>) this.mParam) {
            if (data instanceof CleanWxChildInfo) {
                File file = ((CleanWxChildInfo) data).file;
                if (file != null) {
                    file.delete();
                }
            }
        }
        ((ObservableTask.Emitter<String>) fileSizeEmitter).onNext("");
        ((ObservableTask.Emitter<String>) fileSizeEmitter).onComplete();
    }
}
