/*
 * Holds an activity and two lists, songs and files, for music management. It has no behaviour of
 * its own beyond calling the LifecycleBase constructor; MusicDeleteObserver reaches the screen
 * through its holder.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.bean.MusciInfoBean;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import base.LifecycleBase;

public class MusicManageTask extends LifecycleBase {


    public RxAppCompatActivity activity;
    public List<MusciInfoBean> songs = new ArrayList<>();

    public List<File> files = new ArrayList<>();

    public MusicManageTask(RxAppCompatActivity musicManageActivity) {
        super(2);
        this.activity = musicManageActivity;
    }

}
