/*
 * Process-wide holder for the latest junk scan state: grouped junk entries, a counter and
 * timestamps. updateJunkGroups replaces the group map and stamps lastUpdateTime, which
 * getScanCount uses to expire scanCount after five minutes without an update.
 */
package app.config4;

import com.solroto.clean.model.JunkResultWrapper;
import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.JunkGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds cached junk scan results.
 */
public class JunkScanCache {

    public static volatile JunkScanCache instance;
    
    // Junk entries grouped by scan result type.
    public LinkedHashMap<ScanningResultType, ArrayList<FirstJunkInfo>> firstJunkInfos;
    public CountEntity countEntity;
    public int scanCount = 0;
    public long scanStartTime = 0;
    public long lastUpdateTime = 0;
    public LinkedHashMap<ScanningResultType, JunkGroup> junkGroups = new LinkedHashMap<>();
    
    // Cached result wrappers.
    public List<JunkResultWrapper> resultWrappers = new LinkedList<>();
    
    /**
     * Double-checked locking, with the volatile field making the created instance visible to other
     * threads.
     */
    public static JunkScanCache getInstance() {
        if (instance == null) {
            synchronized (JunkScanCache.class) {
                if (instance == null) {
                    instance = new JunkScanCache();
                }
            }
        }
        return instance;
    }
    
    public int getScanCount() {
        // Reset when the last update is older than 5 minutes.
        if (System.currentTimeMillis() - lastUpdateTime > 5 * 60 * 1000) {
            scanCount = 0;
        }
        return scanCount;
    }
    
    public void updateJunkGroups(LinkedHashMap<ScanningResultType, JunkGroup> groups) {
        // Copies the entries into the existing map instead of keeping the caller's map, so later
        // changes to groups do not appear here.
        junkGroups.clear();
        junkGroups.putAll(groups);
        lastUpdateTime = System.currentTimeMillis();
    }
}
