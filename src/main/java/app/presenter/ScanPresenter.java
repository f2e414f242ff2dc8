/*
 * Holds the scan screen's state: scan level, result groups, totals and a main-looper handler.
 * ScanStatusListener adds to sizeAccum and posts updates through the handler, and pushModel hands
 * the current groups to an attached view.
 */
package app.presenter;

import android.os.Handler;
import android.os.Looper;

import com.solroto.clean.model.ScanningLevel;
import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.main.bean.JunkGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.ref.ContextRef;

import ui.clean.ScanView;

import app.util2.CleanManager;

public class ScanPresenter extends ContextRef<ScanView> {
    public ScanningLevel scanningLevel;
    // callback
    public CleanManager listener;
    // callback data
    public long totalSize;
    /**
     * Insertion order is kept, and pushModel passes groups on in that order.
     */
    public LinkedHashMap<ScanningResultType, JunkGroup> groups = new LinkedHashMap<>();


    // inner temporary data
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    // update statistics
    public long sizeAccum = 0;
    public int count = 0;


    public final void pushModel() {
        if (view != null) {
            // push current
            List<JunkGroup> s = new ArrayList<>(groups.values());
            view.setInitScanningModel(s);
        }
    }
}
