/*
 * Loads one banner request: it forwards failure and completion to its listener, gives each ready
 * FeedbackPayload unit the banner view, and drops the listener once units run out.
 */
package app.ads;

import ads.BannerLoadCallback;

import app.banner.BannerView;
import app.banner.BannerEventCallback;
import app.banner.AdLoadTask;

import adapter.FeedbackPayload;

import android.content.Context;

import java.lang.ref.WeakReference;

import ad.bidding.AdError2;
import ad.bidding.BaseBidLoader;

import ads.model.AdLoader;
import ads.loader.SessionManager;

public final class BannerLoader extends BaseBidLoader {
	public BannerLoadCallback listener;
	/**
	 * Weak, so the view may already be collected when a unit is ready; the unit is then left
	 * without a view.
	 */
	public WeakReference<BannerView> callbackRef;

	public BannerLoader(Context context) {
		super(context);
	}

	@Override
	public final void onError(AdError2 error) {
		if (listener != null) {
			boolean sandbox = this.sandbox;
			((BannerEventCallback) listener).onAdLoadResult(sandbox, error);
		}
	}

	@Override
	public final void onAllLoaded() {
		BannerLoadCallback listener = this.listener;
		if (listener != null) {
			boolean sandbox = this.sandbox;
			BannerEventCallback callback = (BannerEventCallback) listener;
			SessionManager.getInstance().runOnMainThread(new AdLoadTask(callback, sandbox));
		}
	}

	@Override
	public final void onUnitReady(AdLoader unit) {
		BannerView bannerView = null;
		if (unit instanceof FeedbackPayload) {
			if (callbackRef != null)
				bannerView = callbackRef.get();
			if (bannerView != null) {
				((FeedbackPayload) unit).setATBannerView(bannerView);
			}
		}
	}

	@Override
	public final void onUnitsExhausted() {
		// Clearing the listener makes later error or completion calls do nothing.
		this.listener = null;
	}
}
