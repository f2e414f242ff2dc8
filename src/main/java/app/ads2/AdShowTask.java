/*
 * Shows a loaded rewarded ad in two stages. On the calling thread, run stamps the ad's tracking
 * record with the adapter's request id, the scenario and a fresh bid token, sends a request to the
 * preload manager and marks the offer as used. It then posts to the main thread, which sets the
 * scenario on the ad, attaches a download listener when one can be made and calls internalShow.
 * One timestamp feeds both the bid token and the dispatched request. Playback events reach an
 * AdTracker that wraps the ad, the session's shared listener and the caller's callback.
 */
package app.ads2;

import android.app.Activity;

import ad.adx.cache.AdxPreloadManager;
import ad.bidding.OfferManager;
import ad.bidding2.BidUnit;
import ad.bidding2.AdUnit;
import ad.cache.CachedAd;
import ad.reward.RewardAdCallback;
import ads.loader.SessionManager;
import ads.model.AdLoader;
import ads.model.AdPlacementInfo;
import ads.model.DeviceInfoInitializer;
import ads.util.AdFormatUtil;
import ads.util.TrackingHelper;
import api.callback.Listener;
import app.network.CleanManager;

public final class AdShowTask implements Runnable {

  public final RewardedVideoAdapter adapter;

  public final AdUnit adSession;

  public final String scenario;

  public final Activity activity;

  public final AdPlacementInfo listener;

  public final RewardAdCallback callback;

  public AdShowTask(RewardedVideoAdapter rewardedVideoAdapter,
      AdUnit adUnit,
      String scenario,
      Activity activity,
      AdPlacementInfo listener,
      RewardAdCallback callback) {
    super();
    this.adapter = rewardedVideoAdapter;
    this.adSession = adUnit;
    this.scenario = scenario;
    this.activity = activity;
    this.listener = listener;
    this.callback = callback;
  }

  @Override
  public final void run() {
    // The tracking record can be null; stamping is then skipped, but the dispatch below still runs
    // with a null record.
    final BidUnit trackingInfo = this.adSession.adapter.getTrackingInfo();
    long currentTimeMillis = System.currentTimeMillis();
    if (trackingInfo != null) {
      trackingInfo.newRequestId = adapter.requestId;
      trackingInfo.scenario = scenario;
      trackingInfo.bidToken = AdFormatUtil.buildBidToken(trackingInfo.placement, trackingInfo.unitId, currentTimeMillis);
      TrackingHelper.fillCacheCounts(adapter.context, trackingInfo);
    }
    AdxPreloadManager.getInstance(adapter.context).dispatchRequest(13, trackingInfo, this.adSession.adapter.getUnitGroupInfo(), currentTimeMillis);
    OfferManager.getInstance().onOfferUsed(adapter.context, this.adSession);
    // The session's adapter must be a CachedAd, otherwise this cast throws before anything is
    // shown.
    final CachedAd cachedAd = (CachedAd) this.adSession.adapter;
    Activity activity = this.activity;
    // With a null activity the ad keeps whatever activity context it already had.
    if (activity != null) {
      cachedAd.refreshActivityContext(activity);
    }

    SessionManager.getInstance().runOnMainThread(new Runnable() {

      @Override
      public final void run() {
        cachedAd.setScenario(AdShowTask.this.scenario);
        DeviceInfoInitializer initManager2 = SessionManager.getInstance().getDeviceInfoInitializer();
        if (initManager2 != null) {
          AdLoader adLoader = cachedAd;
          adLoader.setAdDownloadListener(initManager2.createDownloadListener(adLoader, null, AdShowTask.this.listener));
        }
        CachedAd target = cachedAd;
        Activity activity1 = AdShowTask.this.activity;
        SessionManager sessionManager = SessionManager.getInstance();
        // Created lazily and stored on the session manager, so every later show reuses the same
        // instance; AdTracker.onReward casts it back to CleanManager.
        if (sessionManager.sdkConfig == null) {
          sessionManager.sdkConfig = new CleanManager();
        }
        Listener listener = sessionManager.sdkConfig;
        RewardAdCallback callback = AdShowTask.this.callback;
        // The tracker receives all reward, click, impression, close and error events for this one
        // showing.
        target.internalShow(activity1, new AdTracker(target, listener, callback));
      }
    });
  }
}
