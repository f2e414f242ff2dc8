package app.clean.task2;

import com.solroto.clean.ui.main.bean.MusciInfoBean;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public class AudioDeleteTask implements ObservableOnSubscribe<String> {

    public final List musicList;

    public AudioDeleteTask(MusicManageTask chinaPresenter, List list) {
        this.musicList = list;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {

        Iterator iterator = musicList.iterator();
        while (iterator.hasNext()) {
            // a file that stays is not reported as deleted, so the page keeps its row (as FileDeleteTask2 does)
            File file = new File(((MusciInfoBean) iterator.next()).path);
            if (!file.delete() && file.exists()) {
                iterator.remove();
            }
        }
        emitter.onNext("");
        emitter.onComplete();
    }
}
