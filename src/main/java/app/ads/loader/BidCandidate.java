package app.ads.loader;

public final class BidCandidate implements Comparable {

    public double ecpm;
    public double cost;
    public double floorPrice;
    public String adSourceName;
    public String bidToken;
    public int rank;

    /**
     * Orders by ascending rank. It never returns 0, so equal ranks each compare as greater.
     */
    @Override
    public final int compareTo(Object o) {
        BidCandidate bidCandidate = (BidCandidate) o;
        return this.rank < bidCandidate.rank ? -1 : 1;
    }
}
