package presenter;

import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.main.bean.JunkGroup;

import java.util.LinkedHashMap;

import app.clean.handler.CleanTaskHandler;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import ui.clean.ScanView;

/**
 * Collects what a junk scan finds into one group per junk kind and hands the groups to the scan screen
 * when the scan is over.
 */
public class ScanResultPresenter {
    public final LinkedHashMap<ScanningResultType, JunkGroup> junkGroups = new LinkedHashMap<>();
    public ScanView view;
    public int fileCount;
    public boolean scanning;

    public ScanResultPresenter(ScanView view) {
        this.view = view;
    }

    public Disposable startScan(Observable<Object> scan) {
        junkGroups.clear();
        fileCount = 0;
        for (ScanningResultType type : new ScanningResultType[]{ScanningResultType.MEMORY_JUNK,
                ScanningResultType.APK_JUNK, ScanningResultType.UNINSTALL_JUNK, ScanningResultType.CACHE_JUNK}) {
            JunkGroup group = new JunkGroup();
            group.isChecked = true;
            junkGroups.put(type, group);
        }
        scanning = true;
        return scan.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CleanTaskHandler(this), Throwable::printStackTrace);
    }
}
