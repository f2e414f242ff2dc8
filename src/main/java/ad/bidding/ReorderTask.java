/*
 * Moves the first offer in units from the loader's pendingUnits to pendingSortedUnits and starts
 * its request; any other elements are ignored.
 */
package ad.bidding;

import ad.bidding2.AdOffer;

public final class ReorderTask implements Runnable {
    public final BaseBidLoader loader;
    public final AdOffer[] units;

    public ReorderTask(BaseBidLoader baseBidLoader, AdOffer[] offers) {
        this.loader = baseBidLoader;
        this.units = offers;
    }

    public final void run() {
        String str = loader.className;
        int i = units[0].networkType;
        String str2 = units[0].unitId;
        // Acts only while the loader has not started and the offer is still pending, so a repeat
        // run for an offer already moved does nothing; an empty array throws before this check.
        if (!this.loader.started && this.loader.pendingUnits.contains(this.units[0])) {
            this.loader.pendingUnits.remove(this.units[0]);
            this.loader.pendingSortedUnits.add(this.units[0]);
            String name = this.loader.className;
            this.loader.pendingSortedUnits.size();
            this.loader.pendingUnits.size();
            this.loader.startUnitRequest(this.units[0], true, false, false);
        }
    }
}
