package video;

import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.util.List;

import app.clean.task2.DocumentManager;
import app.lifecycle.ProviderBase;

// Presenter of the camera-video list: the document scanner with the groups the fragment made.
public class VideoCameraPresenter extends DocumentManager {
    public ProviderBase helper;
    public List<FileTitleEntity> titleEntities = groups;

    public void setGroups(List<FileTitleEntity> groups) {
        this.groups = groups;
        this.titleEntities = groups;
    }
}
