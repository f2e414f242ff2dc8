/*
 * Shows a loaded interstitial unit. run stamps the unit's tracking record with request id,
 * scenario and a bid token, marks the offer used and dispatches a tracking request. It then
 * switches to the main thread to set the scenario, attach a download listener and show the ad.
 * Show events reach the caller through a TrackingAdListener that wraps the given listener.
 */
package ad.show;

import android.app.Activity;

import ad.bidding.OfferManager;
import ad.bidding2.AdUnit;
import ad.bidding2.BidUnit;
import ad.adx.cache.AdxPreloadManager;
import ads.loader.SessionManager;
import ads.model.AdLoader;
import ads.model.AdPlacementInfo;
import ads.model.DeviceInfoInitializer;
import ads.util.AdFormatUtil;
import ads.util.TrackingHelper;
import app.interstitial.InterstitialListener;
import app.interstitial.base.InterstitialAdBase;

public final class AdShowTask implements Runnable
{
	public final Activity activity;
	public final AdUnit adInfo;
	public final AdPlacementInfo downloadListener;
	public final AdCallbackAdapter adHolder;
	public final InterstitialListener listener;
	public final String scenario;

	public AdShowTask(AdCallbackAdapter adRenderHolder2, AdUnit adLoadCore, Activity activity, String scenario, AdPlacementInfo adPlacementInfo, InterstitialListener adListener)
	{
		this.adHolder = adRenderHolder2;
		this.adInfo = adLoadCore;
		this.activity = activity;
		this.scenario = scenario;
		this.downloadListener = adPlacementInfo;
		this.listener = adListener;
	}
	
	@Override
	public final void run()
	{
		// The unit's adapter must be an InterstitialAdBase; it is also cast to AdLoader on the
		// main thread.
		InterstitialAdBase ad = (InterstitialAdBase) this.adInfo.adapter;
		if (this.activity != null) {
			ad.refreshActivityContext(this.activity);
		}
		BidUnit adSummary = this.adInfo.adapter.getTrackingInfo();
		// One timestamp serves both the bid token and the dispatched request, so the two records
		// line up.
		long timeMillis = System.currentTimeMillis();
		if (adSummary != null) {
			adSummary.newRequestId = adHolder.requestId;
			adSummary.scenario = scenario;
			adSummary.bidToken = AdFormatUtil.buildBidToken(adSummary.placementId, adSummary.unitId, timeMillis);
			TrackingHelper.fillCacheCounts(this.adHolder.context, adSummary);
		}
		OfferManager.getInstance().onOfferUsed(this.adHolder.context, this.adInfo);
		// Runs even when the tracking record is null, passing null through.
		AdxPreloadManager.getInstance(this.adHolder.context).dispatchRequest(13, adSummary, this.adInfo.adapter.getUnitGroupInfo(), timeMillis);
		SessionManager.getInstance().runOnMainThread(new Runnable() {
			@Override
			public final void run()
			{
				((AdLoader) ad).setScenario(AdShowTask.this.scenario);
				DeviceInfoInitializer impl = SessionManager.getInstance().getDeviceInfoInitializer();
				if (impl != null) {
					// Without a device info initializer the ad is shown with no download listener
					// set.
					ad.setAdDownloadListener(impl.createDownloadListener((AdLoader) ad, null, AdShowTask.this.downloadListener));
				}
				ad.internalShow(AdShowTask.this.activity, new TrackingAdListener(ad, AdShowTask.this.listener));
			}
		});
	}
}
