package app.ads;

import banner.BannerView;

import ad.bidding.BaseTask;

import android.content.Context;

/**
 * Per-request banner state; enabled is passed on as the sandbox flag.
 */
public final class AdRequestParams extends BaseTask {
	public Context context;
	public BannerView adCallback;
	public BannerListener listener;
}
