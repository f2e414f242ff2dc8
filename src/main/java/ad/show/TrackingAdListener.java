/*
 * Wraps an InterstitialListener around an ad's impression events and reports each event to
 * tracking before forwarding it to the listener. An impression records wall and monotonic times,
 * which onClose uses to report how long the ad stayed up; onClose also releases the ad. With no
 * ad, onPlayStart, onPlayEnd and onClose neither report nor notify the listener.
 */
package ad.show;

import android.os.SystemClock;

import ad.bidding.AdError2;
import ad.bidding2.BidUnit;
import ad.adx.cache.AdxPreloadManager;
import ad.adx.cache.ReportSender;
import ads.config.AdUtils;
import ads.loader.AdInfo2;
import ads.loader.SessionManager;
import ads.util.AdFormatUtil;
import app.interstitial.InterstitialListener;
import app.interstitial.base.ImpressionListener;
import app.interstitial.base.InterstitialAdBase;

public final class TrackingAdListener implements ImpressionListener
{
    public InterstitialAdBase ad;
    /**
     * Zero until onImpression runs; onClose treats zero as no impression.
     */
    public long impressionTimeMillis;
    /**
     * Monotonic clock reading, so the reported duration is unaffected by wall-clock changes.
     */
    public long impressionElapsedMillis;
    public InterstitialListener listener;

    public TrackingAdListener(InterstitialAdBase ad, InterstitialListener listener)
    {
        this.listener = listener;
        this.ad = ad;
    }

    public final void onPlayStart()
    {
        if (this.ad != null)
        {
            BidUnit summary = this.ad.getTrackingInfo();
            AdxPreloadManager.getInstance(SessionManager.getInstance().context).dispatchRequestSimple(8, summary);
            if (this.listener != null) {
                this.listener.onAdLoaded(AdInfo2.fromTrackable(this.ad));
            }
        }
    }

    public final void onPlayEnd()
    {
        if (this.ad != null)
        {
            BidUnit summary = this.ad.getTrackingInfo();
            AdxPreloadManager.getInstance(SessionManager.getInstance().context).dispatchRequestSimple(9, summary);
            if (this.listener != null) {
                this.listener.onAdShown(AdInfo2.fromTrackable(this.ad));
            }
        }
    }

    public final void onImpression()
    {
        this.impressionTimeMillis = System.currentTimeMillis();
        this.impressionElapsedMillis = SystemClock.elapsedRealtime();
        if (this.ad != null)
        {
            BidUnit summary = this.ad.getTrackingInfo();
            AdFormatUtil.trackEvent(summary, "impression", "success", "");
            AdxPreloadManager.getInstance(SessionManager.getInstance().context).dispatchClick(summary, this.ad.getUnitGroupInfo());
        }
        // The listener is notified even when ad is null, unlike the play and close callbacks.
        if (this.listener != null) {
            this.listener.onAdRewarded(AdInfo2.fromTrackable(this.ad));
        }
    }

    public final void onClose()
    {
        if (this.ad != null)
        {
            BidUnit summary = this.ad.getTrackingInfo();
            AdFormatUtil.trackEvent(summary, "close", "success", "");
            // Duration is the elapsedRealtime difference: an impression at 10,000 ms and a close
            // at 25,500 ms report 15,500 ms. A close with no prior impression reports no task
            // time.
            if (this.impressionTimeMillis != 0L) {
                ReportSender.reportMediationTaskTime(summary, false, this.impressionTimeMillis, System.currentTimeMillis(), SystemClock.elapsedRealtime() - this.impressionElapsedMillis);
            }
            ReportSender.reportTaskNetwork(summary, false);
            // Any failure while detaching or destroying the ad is swallowed, so the listener below
            // is still notified.
            try
            {
                this.ad.clearImpressionListener();
                this.ad.destory();
            }
            catch (Throwable ignored) {}
            if (this.listener != null) {
                this.listener.onAdVideoEnd(AdInfo2.fromTrackable(this.ad));
            }
        }
    }

    public final void onClick()
    {
        if (this.ad != null)
        {
            BidUnit summary = this.ad.getTrackingInfo();
            AdFormatUtil.trackEvent(summary, "click", "success", "");
            AdxPreloadManager.getInstance(SessionManager.getInstance().context).dispatchRequestSimple(6, summary);
        }
        if (this.listener != null) {
            this.listener.onAdClicked(AdInfo2.fromTrackable(this.ad));
        }
    }

	@Override
	public final void reportError(String msg, String detail)
	{
		 // The error is reported against the ad's tracking record first, then passed to the
		 // listener as a load failure.
		 AdError2 error = AdUtils.createAdError("4006", msg, detail);
	        if (this.ad != null) {
	            ReportSender.reportTaskCompletion(this.ad.getTrackingInfo(), error);
	        }

	        if (this.listener != null) {
	            this.listener.onAdLoadFailed(error);
	        }
	}
}
