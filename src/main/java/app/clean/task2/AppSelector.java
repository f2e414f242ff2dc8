/*
 * Holds a list of app beans and splits it by install state. filterByInstall builds and returns a
 * new list and leaves apps itself unchanged.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import base.LifecycleBase;
import app.util.StringDecoder;

public class AppSelector extends LifecycleBase {

    public RxAppCompatActivity activity;
    public RxAppCompatActivity context;
    public List<AppInfoBean> apps = new ArrayList<>();

    public List<File> files = new ArrayList<>();

    public AppSelector(RxAppCompatActivity activity) {
        super(2);
        this.activity = activity;
        this.context = activity;
    }

    /**
     * Mode 0 keeps installed beans and mode 1 keeps beans that are not installed; any other value
     * returns an empty list. Both modes drop a bean whose package name equals the decoded
     * constant. Example: mode 1 with A installed and B not installed returns [B].
     */
    public List filterByInstall(int i) {
        List<AppInfoBean> list = this.apps;
        List arrayList = new ArrayList();
        for (AppInfoBean appInfoBean : list) {
            if (i == 0 && appInfoBean.isInstall && !StringDecoder.decode("").equals(appInfoBean.packageName)) {
                arrayList.add(appInfoBean);
            } else if (i == 1 && !appInfoBean.isInstall && !StringDecoder.decode("").equals(appInfoBean.packageName)) {
                arrayList.add(appInfoBean);
            }
        }
        return arrayList;
    }
}
