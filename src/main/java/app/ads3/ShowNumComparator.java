/*
 * Raw Comparator that sorts OfferCapRecord objects by showNum, fewest first. The AdLoader argument
 * is unused, and other element types fail the cast.
 */
package app.ads3;

import admodel.OfferCapRecord;

import java.util.Comparator;

/**
 * Orders offer cap records by ascending show count.
 */
public final class ShowNumComparator implements Comparator {

    public ShowNumComparator(AdLoader loader) {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        OfferCapRecord load1 = (OfferCapRecord) o1;
        OfferCapRecord load2 = (OfferCapRecord) o2;
        return Integer.valueOf(load1.showNum).compareTo(Integer.valueOf(load2.showNum));
    }
}
