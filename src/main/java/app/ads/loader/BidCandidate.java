/*
 * Holds one bid candidate's price fields, source name and token. Candidates sort by ascending
 * rank, lowest first.
 */
package app.ads.loader;

public final class BidCandidate implements Comparable {

    public double ecpm;
    public double cost;
    public double floorPrice;
    public String adSourceName;
    public String bidToken;
    public int rank;

    /**
     * Orders by ascending rank. Equal ranks compare as 0.
     */
    @Override
    public final int compareTo(Object o) {
        // A non-BidCandidate argument throws ClassCastException here.
        BidCandidate bidCandidate = (BidCandidate) o;
        return Integer.compare(this.rank, bidCandidate.rank);
    }
}
