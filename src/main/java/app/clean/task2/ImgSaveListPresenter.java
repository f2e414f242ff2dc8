package app.clean.task2;

import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.util.ArrayList;
import java.util.List;

import base.LifecycleBase;

// Presenter of the saved-image list.
public class ImgSaveListPresenter extends LifecycleBase {
    public List<FileTitleEntity> groups = new ArrayList<>();

    public ImgSaveListPresenter() {
        super(2);
    }
}
