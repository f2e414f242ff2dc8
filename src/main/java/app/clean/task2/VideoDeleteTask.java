/*
 * Deletes the file at each VideoInfoBean's path without checking the result, then emits one empty
 * string and completes. The list is left unchanged, so it still holds entries whose file remained.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.bean.VideoInfoBean;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public class VideoDeleteTask implements ObservableOnSubscribe<String> {

    public final List videos;

    /**
     * The presenter argument is not stored; only the list is kept.
     */
    public VideoDeleteTask(VideoPresenter aPresenter, List list) {
        videos = list;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        Iterator it = videos.iterator();

        while (it.hasNext()) {
            new File(((VideoInfoBean) it.next()).path).delete();
        }

        emitter.onNext("");
        emitter.onComplete();


    }
}
