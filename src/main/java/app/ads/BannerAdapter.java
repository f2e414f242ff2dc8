/*
 * Handles banner load requests described by AdRequestParams. It creates a BannerLoader seeded from
 * the request and reports the outcome to the request's callback: failures directly, successes via
 * a task posted to the main thread.
 */
package app.ads;

import ads.BannerLoadCallback;

import app.banner.BannerView;
import app.banner.BannerEventCallback;
import app.banner.AdLoadTask;

import android.content.Context;

import java.lang.ref.WeakReference;

import ad.bidding.AdError2;
import ad.bidding.BaseAdHandler;
import ad.bidding.BaseBidLoader;
import ad.bidding.BaseTask;

import ads.loader.SessionManager;

public class BannerAdapter extends BaseAdHandler {
	public BannerAdapter(Context context, String zoneId) {
		super(context, zoneId);
	}

	@Override
	public final void onError(BaseTask request, AdError2 error) {
		// The request must be an AdRequestParams; with no listener the error is dropped.
		AdRequestParams params = (AdRequestParams) request;
		BannerLoadCallback listener = params.listener;
		if (listener == null) {
			return;
		}
		// The request's enabled flag becomes the sandbox value, and the error callback runs on the
		// calling thread rather than the main thread.
		boolean sandbox = params.enabled;
		((BannerEventCallback) listener).onAdLoadResult(sandbox, error);
	}

	@Override
	public final void onAdLoaded(BaseTask request) {
		AdRequestParams params = (AdRequestParams) request;
		BannerLoadCallback listener = params.listener;
		if (listener == null) {
			return;
		}
		boolean sandbox = params.enabled;
		BannerEventCallback callback = (BannerEventCallback) listener;
		SessionManager.getInstance().runOnMainThread(new AdLoadTask(callback, sandbox));
	}

	@Override
	public final BaseBidLoader createLoader(BaseTask request) {
		AdRequestParams params = (AdRequestParams) request;
		BannerLoader loader = new BannerLoader(params.context);
		loader.listener = params.listener;
		loader.sandbox = params.enabled;
		BannerView adCallback = params.adCallback;
		// A weak reference does not keep the view reachable, so the loader never holds the view
		// alive.
		loader.callbackRef = new WeakReference<>(adCallback);
		return loader;
	}

}
