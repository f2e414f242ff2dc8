/*
 * Holds the activity and an app list that starts empty and is filled by other code; the base class
 * is built with the value 2, as the presenter's is.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import base.LifecycleBase;

public class AppListModel extends LifecycleBase {
    public RxAppCompatActivity activity;
    public List<AppInfoBean> apps;

    public AppListModel(RxAppCompatActivity activity) {
        super(2);
        apps = new ArrayList<>();
        this.activity = activity;
    }

}
