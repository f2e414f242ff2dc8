package ads.model;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import ad.bidding2.AdOffer;
import ad.bidding2.BidUnit;

import ads.loader.TrackableAd;

/**
 * Base of a network ad adapter: the mediation loads it with the unit's server and local extras, keeps the unit (offer) and
 * tracking data it was loaded for, and releases or destroys it when done.
 */
public abstract class AdLoader implements TrackableAd {

    public AdLoadCallback mLoadListener;
    public BidUnit trackingInfo;
    public AdOffer unitGroupInfo;
    public Map<String, Object> networkInfoMap = new HashMap<>();
    public boolean refresh;
    public Object downloadListener;
    public String userCustomData;
    public String scenario;

    public abstract boolean isAdReady();

    /**
     * Remembers the load listener; a network adapter overrides this to start its request and report to the listener.
     */
    public void internalLoad(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, AdLoadCallback listener) {
        this.mLoadListener = listener;
    }

    @Override
    public BidUnit getTrackingInfo() {
        return trackingInfo;
    }

    public void setTrackingInfo(BidUnit trackingInfo) {
        this.trackingInfo = trackingInfo;
    }

    public AdOffer getUnitGroupInfo() {
        return unitGroupInfo;
    }

    public void setUnitGroupInfo(AdOffer unitGroupInfo) {
        this.unitGroupInfo = unitGroupInfo;
    }

    public Map<String, Object> getNetworkInfoMap() {
        return networkInfoMap;
    }

    public String getNetworkPlacementId() {
        return trackingInfo != null ? trackingInfo.unitId : "";
    }

    public String getNetworkName() {
        return "";
    }

    public String getNetworkSDKVersion() {
        return "";
    }

    public String getUserCustomData() {
        return userCustomData;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    /**
     * Hands the user's data consent to the network; true when the network took it.
     */
    public boolean setUserDataConsent(Context context, boolean canUpload, boolean euTraffic) {
        return false;
    }

    public void setScenario(String scenario) {
        this.scenario = scenario;
    }

    /**
     * The SDK starter of the adapter's network for header bidding; a network without bidding has none.
     */
    public BidAdapter getMediationInitManager() {
        return null;
    }

    /**
     * The bid request maker of the adapter's network; a network without bidding has none.
     */
    public Object getBidManager() {
        return null;
    }

    /**
     * Starts the network's own bidding request; a network without bidding support refuses it.
     */
    public boolean startBiddingRequest(Context context, Map<String, Object> localParams, AdLoaderListener listener) {
        return false;
    }

    public void refreshActivityContext(Activity activity) {
    }

    /**
     * Builds the network's ad object for an ad the network already holds for the placement, without a new request; true
     * when it was made. A network that cannot do this keeps false.
     */
    public boolean initNetworkObjectByPlacementId(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        return false;
    }

    /**
     * Entry used by the offer cache, as internalLoad is for a load.
     */
    public boolean internalInitNetworkObjectByPlacementId(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        return initNetworkObjectByPlacementId(context, serverExtra, localExtra);
    }

    /**
     * The ad object made by initNetworkObjectByPlacementId for native ads; null when the network has none.
     */
    public NetworkAdapter getBaseAdObject(Context context) {
        return null;
    }

    /**
     * Whether the network reports impressions itself; when false the app reports the impression
     * once the ad is shown.
     */
    public boolean supportImpressionCallback() {
        return false;
    }

    public void setAdDownloadListener(Object downloadListener) {
        this.downloadListener = downloadListener;
    }

    /**
     * Drops what the load kept (request objects, listener) once the result was handed on.
     */
    public void releaseLoadResource() {
        this.mLoadListener = null;
    }

    public void destory() {
        releaseLoadResource();
    }
}
