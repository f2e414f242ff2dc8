/*
 * Request task carrying the context, banner view and load callback for one banner load.
 */
package app.ads;

import ads.BannerLoadCallback;

import app.banner.BannerView;

import ad.bidding.BaseTask;

import android.content.Context;

public final class AdRequestParams extends BaseTask {
	public Context context;
	public BannerView adCallback;
	public BannerLoadCallback listener;
}
