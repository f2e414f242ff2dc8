/*
 * Banner ad record adding app, slot, placement and unit ids on top of TrackingAd, reporting type
 * code 2.
 */
package ad.bidding2;

public final class BannerAd extends TrackingAd {
    public String appId;
    public String slotId;
    public String placementId2;
    public String adUnitId;
    public String mtrVer;

    @Override
    public final int getType() {
        return 2;
    }
}
