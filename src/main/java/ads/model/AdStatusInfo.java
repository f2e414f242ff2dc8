/*
 * Mutable snapshot of an ad's state: whether a load is running, whether an ad is ready, and the
 * top ad's info.
 */
package ads.model;

public class AdStatusInfo {
    public boolean isLoading;
    public boolean isReady;
    public AdInfoBase topAdInfo;

    public AdStatusInfo(boolean isLoading, boolean isReady, AdInfoBase topAdInfo) {
        this.isLoading = isLoading;
        this.isReady = isReady;
        this.topAdInfo = topAdInfo;
    }

    @Override
    public String toString() {
        // topAdInfo is joined through string concatenation, so a null value prints as "null".
        return "ATAdStatusInfo{isLoading=" + isLoading + ", isReady=" + isReady + ", topAdInfo=" + topAdInfo + '}';
    }
}
