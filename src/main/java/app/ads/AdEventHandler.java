/*
 * Relays click, close, impression and state-change events for one loaded banner ad. Each handler
 * reads tracking info from the stored payload, records the event, and posts a task to the main
 * thread so the banner callback learns of it. The payload and listener are stored as Object and
 * cast back on every call. A null payload makes click, close and impression do nothing.
 */
package app.ads;

import ads.BannerLoadCallback;

import app.banner.BannerView;
import app.banner.BannerEventCallback;
import app.banner.AdLoadedTask;
import app.banner.AdResultTask;
import app.banner.FeedbackResultTask;
import app.banner.FeedbackErrorTask;

import adapter.FeedbackPayload;
import ad.event.AdEventListener;

import java.util.Objects;

import ads.loader.SessionManager;
import ad.bidding2.BidUnit;
import ads.util.AdFormatUtil;
import ad.adx.cache.AdxPreloadManager;
import ad.adx.cache.ReportSender;

public final class AdEventHandler implements AdEventListener {
  /**
   * Cast to FeedbackPayload on use; every handler except onStateChanged returns early when it is
   * null.
   */
  public Object adData;
  /**
   * Only forwarded to AdResultTask and FeedbackResultTask; this class does not act on it.
   */
  public boolean closeOnClick;
  public Object listener;

  public AdEventHandler(BannerLoadCallback listener, FeedbackPayload adData, boolean closeOnClick) {
    this.closeOnClick = closeOnClick;
    this.listener = listener;
    this.adData = adData;
  }

  /**
   * Dispatch and tracking run before the listener check, so a click is recorded even with no
   * listener attached.
   */
  public final void onClick() {
    if (this.adData != null) {
      BidUnit adx = ((FeedbackPayload)this.adData).getTrackingInfo();
      AdxPreloadManager.getInstance(SessionManager.getInstance().context).dispatchRequestSimple(6, adx);
      AdFormatUtil.trackEvent(adx, "click", "success", "");
      if (this.listener != null) {
        BannerLoadCallback listener = (BannerLoadCallback)this.listener;
        FeedbackPayload adapter = (FeedbackPayload)this.adData;
        // The listener must be a BannerEventCallback; any other BannerLoadCallback throws
        // ClassCastException here.
        BannerEventCallback banner = (BannerEventCallback)listener;
        Objects.requireNonNull(banner);
        SessionManager.getInstance().runOnMainThread(new AdLoadedTask(banner, adapter));
      }
    }
  }

  /**
   * The banner is notified and asked for a fresh ad first, then the close is tracked and, when
   * tracking info exists, passed to ReportSender with false.
   */
  public final void onClose() {
    if (this.adData != null) {
      if (this.listener != null) {
        BannerLoadCallback listener = (BannerLoadCallback)this.listener;
        FeedbackPayload adData = (FeedbackPayload)this.adData;
        BannerEventCallback banner = (BannerEventCallback)listener;
        Objects.requireNonNull(banner);
        SessionManager.getInstance().runOnMainThread(new FeedbackErrorTask(banner, adData));
        (banner).bannerView.requestAd(true);
      }

      BidUnit info = ((FeedbackPayload)this.adData).getTrackingInfo();
      AdFormatUtil.trackEvent(info, "close", "success", "");
      // trackEvent runs even when the info is null; only the report step is skipped.
      if (info != null) {
        ReportSender.reportTaskNetwork(info, false);
      }
    }
  }

  /**
   * Unlike a click, the listener task is posted before tracking; tracking still runs without a
   * listener, provided the payload exists.
   */
  public final void onImpression() {
    if (this.adData != null) {
      if (this.listener != null) {
        BannerLoadCallback listener = (BannerLoadCallback)this.listener;
        boolean closeOnClick = this.closeOnClick;
        FeedbackPayload adData = (FeedbackPayload)this.adData;
        BannerEventCallback banner = (BannerEventCallback)listener;
        Objects.requireNonNull(banner);
        SessionManager.getInstance().runOnMainThread(new AdResultTask(banner, adData, closeOnClick));
      }

      BidUnit adx = ((FeedbackPayload)this.adData).getTrackingInfo();
      AdFormatUtil.trackEvent(adx, "impression", "success", "");
      AdxPreloadManager.getInstance(SessionManager.getInstance().context).dispatchClick(adx, ((FeedbackPayload)this.adData).getUnitGroupInfo());
    }
  }

  /**
   * There is no payload check here, so a null payload is passed through to FeedbackResultTask
   * together with the new state.
   */
  public final void onStateChanged(boolean state) {
    if (this.listener != null) {
      BannerLoadCallback listener = (BannerLoadCallback)this.listener;
      boolean closeOnClick = this.closeOnClick;
      FeedbackPayload adData = (FeedbackPayload)this.adData;
      BannerEventCallback banner = (BannerEventCallback)listener;
      Objects.requireNonNull(banner);
      SessionManager.getInstance().runOnMainThread(new FeedbackResultTask(banner, closeOnClick, adData, state));
    }
  }
}
