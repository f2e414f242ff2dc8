package ui.clean;

import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.main.bean.JunkGroup;

import java.util.LinkedHashMap;
import java.util.List;

import app.ref.BaseView;

// The junk scan screen as its presenters see it: scan progress (path, size, colour, time) and the groups found.
public interface ScanView extends BaseView {

    void setInitScanningModel(List<JunkGroup> groups);

    void setScanningFinish(LinkedHashMap<ScanningResultType, JunkGroup> groups);

    void setScanningCountTime(long millis);

    void setScanningJunkTotal(String total, String unit);

    void setScanningJunkTotal(long total);

    void setScanningBackgroundColor(int startColor, int endColor);

    void setScanningFilePath(String path);
}
