/*
 * Abstract contract for a network ad adapter: teardown through destroy, a BidUnit detail, a
 * settable network info map, and tracking data.
 */
package ads.model;

import java.util.Map;

import ad.bidding2.BidUnit;

public abstract class NetworkAdapter{

    public abstract void destroy();
    public abstract BidUnit getDetail();
    public abstract Map<String, Object> getNetworkInfoMap();
    public abstract void setNetworkInfoMap(Map<String, Object> info);
    public abstract void setTrackingInfo(BidUnit bidUnit);
}
