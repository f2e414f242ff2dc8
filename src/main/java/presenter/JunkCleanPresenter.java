package presenter;

import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.clean.handler.CleanTaskHandler;
import io.reactivex.Observable;

/**
 * One-key clean of the scan result: stops the checked running apps and deletes the checked junk of each
 * kind; emits the size cleaned, and remembers whether everything was checked.
 */
public class JunkCleanPresenter {
    public final Map<ScanningResultType, ArrayList<FirstJunkInfo>> junkMap = new LinkedHashMap<>();
    public boolean allChecked = true;
    public boolean memoryAllChecked = true;

    public JunkCleanPresenter(Map<ScanningResultType, ArrayList<FirstJunkInfo>> junk) {
        if (junk != null) {
            junkMap.putAll(junk);
        }
    }

    public Observable<Object> clean() {
        allChecked = true;
        memoryAllChecked = true;
        return Observable.create(new CleanTaskHandler(this));
    }
}
