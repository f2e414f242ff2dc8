package app.clean.task;

import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;

import java.io.File;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;


public class WechatDeleteTask implements ObservableOnSubscribe<String> {

    public final List wxFile;

    public WechatDeleteTask(CleanPresenter activity, List wxFile) {
        this.wxFile = wxFile;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        List<CleanWxItemInfo> list = wxFile;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            CleanWxItemInfo fileChildEntity = list.get(i);
            File file = fileChildEntity.getFile();
            if (file != null)
                file.delete();
        }
        ObservableEmitter<String> taskEmitter = (ObservableEmitter) emitter;
        taskEmitter.onNext("");
        taskEmitter.onComplete();
    }
}
