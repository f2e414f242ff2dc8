/*
 * Builds a video list grouped by date when subscribed. Files from the given paths that have
 * content are added to the owner's fileList, and their formatted modification dates are
 * de-duplicated and sorted in reverse string order. For each date, a header bean and then that
 * date's file beans are added to videoList. It then emits one item and completes, which lets
 * VideoManageObserver hand videoList to the screen.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.bean.VideoFileCollenctionBean;
import com.solroto.clean.ui.main.bean.VideoInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import app.util.StringDecoder;
import app.util2.DateHelper;

public class VideoLoadTask implements ObservableOnSubscribe<String> {
    public final Set paths;
    public final VideoPresenter owner;

    public VideoLoadTask(VideoPresenter model, Set paths) {
        this.owner = model;
        this.paths = paths;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        if (this.paths.size() > 0) {
            for (Object obj : this.paths) {
                File file = new File((String) obj);
                // length() also returns 0 for a path that does not exist, so both empty and
                // missing files are dropped.
                if (file.length() > 0) {
                    // Appends to the owner's list; files already in it from before are grouped
                    // along with the new ones.
                    this.owner.fileList.add(file);
                }
            }
        }
        ArrayList list = new ArrayList();
        // The TreeSet removes duplicate dates and, through reverseOrder, returns them in
        // descending string order.
        TreeSet treeSet = new TreeSet(SortComparator.reverseOrder);
        for (File file2 : this.owner.fileList) {
            treeSet.add(DateHelper.formatTime(file2.lastModified(), StringDecoder.decode("")));
        }
        Iterator it = treeSet.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            VideoFileCollenctionBean videoFileCollenctionBean = new VideoFileCollenctionBean();
            list.add(videoFileCollenctionBean);
            // A header bean holding only the date goes into videoList before its files, so the
            // flat list reads header, files, header, files.
            VideoInfoBean videoInfoBean = new VideoInfoBean();
            videoInfoBean.date = str;
            this.owner.videoList.add(videoInfoBean);
            // Each date scans the whole fileList again; a file belongs to this date when its
            // formatted date equals the header string.
            for (File file3 : this.owner.fileList) {
                String formatTime = DateHelper.formatTime(file3.lastModified(), StringDecoder.decode(""));
                if (formatTime.equals(str)) {
                    VideoInfoBean videoInfoBean2 = new VideoInfoBean();
                    videoInfoBean2.path = file3.getPath();
                    videoInfoBean2.name = file3.getName();
                    videoInfoBean2.date = formatTime;
                    videoInfoBean2.packageSize = file3.length();
                    // itemType 1 marks file rows; header beans leave itemType unset.
                    videoInfoBean2.itemType = 1;
                    videoFileCollenctionBean.lists.add(videoInfoBean2);
                    this.owner.videoList.add(videoInfoBean2);
                }
            }
        }
        ObservableEmitter<String> taskEmitter = (ObservableEmitter) emitter;
        taskEmitter.onNext("");
        taskEmitter.onComplete();
    }
}
