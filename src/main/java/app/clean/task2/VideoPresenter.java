/*
 * Presenter that only holds state for its activity: a list of video beans and a list of files,
 * both empty at first and filled by other code.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.bean.VideoInfoBean;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import base.LifecycleBase;

public class VideoPresenter extends LifecycleBase {

    public List<VideoInfoBean> videoList = new ArrayList();
    public List<File> fileList = new ArrayList();

    public RxAppCompatActivity activity;

    public VideoPresenter(RxAppCompatActivity activity) {
        super(2);
        this.activity = activity;
    }
}
