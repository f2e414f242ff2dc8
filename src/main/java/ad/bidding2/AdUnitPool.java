/*
 * Keeps an ordered list of ad units and hands them out, with every method synchronized on the
 * pool. takeNextReady and getAvailableUnits pick units whose errorCode is 0 or below.
 * applyTracking narrows the list to fresh, unexpired, ready units, stamps each one with the shared
 * tracking report, and replaces the list with the result.
 */
package ad.bidding2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ads.model.AdLoader;

public final class AdUnitPool {
    public List<AdUnit> units;
    public AdUnitPool() {
    }

    public synchronized AdUnit takeNextReady() {
        if(this.units != null) {
            Iterator iterator = this.units.iterator();
            while(iterator.hasNext()) {
                AdUnit unit = (AdUnit)iterator.next();
                if(unit.errorCode <= 0) {
                    // isLast is true when the chosen unit's first index in the list is the final
                    // position, for example index 2 in a list of 3.
                    unit.isLast = units.indexOf(unit) >= units.size() - 1;
                    return unit;
                }
            }
        }
        return null;
    }

    public synchronized void setUnits(List<AdUnit> units) {
        this.units = units;
    }

    public synchronized void applyTracking(BidUnit report, int currentIndex) {
        List<AdUnit> validUnits = new ArrayList<>();
        if(this.units != null) {
            Iterator iterator = this.units.iterator();
            while(iterator.hasNext()) {
                AdUnit unit = (AdUnit)iterator.next();
                if(unit.isFresh()) {
                    // A unit must pass two time windows, loadedAt plus cacheWindow (through
                    // isFresh) and loadedAt plus validDuration, both compared with the current
                    // time. It must also pass isReady, which guarantees that adapter is non-null
                    // here.
                    if(unit.loadedAt + unit.validDuration > System.currentTimeMillis() && unit.isReady()) {
                        AdLoader adapter = unit.adapter;
                        // The adapter receives the report object itself, and the report's
                        // placementName is then overwritten with this adapter's placement id. The
                        // same report therefore ends up carrying the id of the last matching unit.
                        // The tracker gets a copy taken after that write.
                        adapter.setTrackingInfo(report);
                        report.placementName = adapter.getNetworkPlacementId();
                        if(unit.tracker != null) {
                            unit.tracker.setTrackingInfo(report.copy());
                        }
                        validUnits.add(unit);
                    }
                }
            }
        }
        // Units that fail the checks are dropped. With a null list, the result is an empty list
        // rather than null.
        this.units = validUnits;
    }

    public synchronized List<AdUnit> getAvailableUnits() {
        // Returns null, not an empty list, when no unit qualifies.
        ArrayList<AdUnit> results = null;
        if(this.units != null) {
            Iterator iterator = this.units.iterator();
            while(iterator.hasNext()) {
                AdUnit unit = (AdUnit)iterator.next();
                if(unit.errorCode <= 0) {
                    if(results == null) {
                        results = new ArrayList<>();
                    }
                    results.add(unit);
                }
            }
        }
        return results;
    }
}
