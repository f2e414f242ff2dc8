/*
 * Adapts a Toutiao full-screen video ad to the com.qq.e mediation interstitial interface. loadAd,
 * which loadFullScreenAD also reaches, requests the ad, stores it in fullScreenAd and attaches a
 * FullScreenVideoInteractionListener that reports back through the listener fields here. Every
 * show variant does nothing until fullScreenAd is set. After the first exposure, adShown makes
 * isValid return false. Most configuration setters, close and destory are accepted but do nothing.
 */
package ad.adapter;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.ADRewardListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.qq.e.mediation.interfaces.BaseInterstitialAd;

import app.config2.LogUtils;

import app.util.StringDecoder;

import errors.AdRuntimeException;

public final class ToutiaoFullScreenVideoAdapter extends BaseInterstitialAd {

	public final Activity activity;

	public final String codeId;

	public TTFullScreenVideoAd fullScreenAd;

	public UnifiedInterstitialADListener interstitialListener;

	public UnifiedInterstitialMediaListener mediaListener;

	public ADRewardListener rewardListener;

	/**
	 * Only ever set to true, by FullScreenVideoInteractionListener.onAdShow, so one instance
	 * serves a single exposure.
	 */
	public boolean adShown;

	public ToutiaoFullScreenVideoAdapter(Activity context, String appId, String codeId, String posId) {
		super(context, appId, codeId, posId);
		this.activity = context;
		this.codeId = codeId;
	}

	public final Activity getContext() {
		return this.activity;
	}

	@Override
	public boolean isValid() {
		return !adShown;
	}

	@Override
	public int getECPM() {
		return -1;
	}

	@Override
	public String getECPMLevel() {
		return "";
	}

	@Override
	public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
	}

	@Override
	public int getAdPatternType() {
		TTFullScreenVideoAd ad = fullScreenAd;
		// Returns -1 until onFullScreenVideoAdLoad stores an ad; after that it returns the Toutiao
		// full video ad type.
		return ad == null ? -1 : ad.getFullVideoAdType();
	}

	@Override
	public int getVideoDuration() {
		return -1;
	}

	@Override
	public void setMinVideoDuration(int duration) {
	}

	@Override
	public void setMaxVideoDuration(int duration) {
	}

	@Override
	public void setVideoPlayPolicy(int policy) {
	}

	@Override
	public void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy) {
	}

	@Override
	public void setVideoOption(VideoOption option) {
	}

	@Override
	public void loadFullScreenAD() {
		loadAd();
	}

	@Override
	public void show() {
		// Logs the code id and the activity, then shows in the constructor's activity rather than
		// in a passed one.
		String message = StringDecoder.decode("") + codeId + "/" + activity;
		LogUtils.logDebug(message);

		TTFullScreenVideoAd ad = fullScreenAd;
		// Calling this before the load callback has delivered an ad is a silent no-op.
		if (ad != null) {
			ad.showFullScreenVideoAd(activity);
		}
	}

	@Override
	public void show(Activity context) {
		TTFullScreenVideoAd ad = fullScreenAd;
		if (ad != null) {
			ad.showFullScreenVideoAd(context);
		}
	}

	@Override
	public void showFullScreenAD(Activity context) {
		TTFullScreenVideoAd ad = fullScreenAd;
		if (ad != null) {
			ad.showFullScreenVideoAd(context);
		}
	}

	@Override
	public void showAsPopupWindow(Activity context) {
		TTFullScreenVideoAd ad = fullScreenAd;
		if (ad != null) {
			ad.showFullScreenVideoAd(context);
		}
	}

	@Override
	public void close() {
	}

	@Override
	public void destory() {
	}

	@Override
	public void setAdListener(UnifiedInterstitialADListener listener) {
		this.interstitialListener = listener;
	}

	@Override
	public void setMediaListener(UnifiedInterstitialMediaListener listener) {
		this.mediaListener = listener;
	}

	@Override
	public void setRewardListener(ADRewardListener listener) {
		this.rewardListener = listener;
	}

	@Override
	public void showAsPopupWindow() {
		// The no-argument popup form takes the same path as show(): a log line, then a full-screen
		// show in the constructor's activity.
		show();
	}

	@Override
	public void loadAd() {
		// The slot uses codeId, a fixed 300x300 express size, a 640x320 image size and deep-link
		// support. Each call builds a fresh TTAdNative from the activity.
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(codeId)
				.setExpressViewAcceptedSize(300.0f, 300.0f)
				.setImageAcceptedSize(640, 320)
				.setSupportDeepLink(true)
				.setOrientation(1)
				.build();
		TTAdSdk.getAdManager().createAdNative(activity)
				.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
					@Override
					public void onError(int code, String message) {
						// Load failures reach the interstitial listener as onNoAD, with the SDK's
						// code and message wrapped in an AdError. Without a listener they are
						// lost.
						UnifiedInterstitialADListener listener = ToutiaoFullScreenVideoAdapter.this.interstitialListener;
						if (listener != null) {
							listener.onNoAD(new AdError(code, message));
						}
					}

					@Override
					public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
						// Storing the ad is what enables the show methods and getAdPatternType.
						// The interaction listener links exposure, click, close and completion
						// back to this adapter.
						ToutiaoFullScreenVideoAdapter.this.fullScreenAd = ad;
						ad.setFullScreenVideoAdInteractionListener(new FullScreenVideoInteractionListener(ToutiaoFullScreenVideoAdapter.this));
					}

					@Override
					public void onFullScreenVideoCached() {
						// onADReceive is sent here, when the video is cached, rather than from
						// onFullScreenVideoAdLoad. onVideoCached follows it, and each call
						// re-reads the listener.
						UnifiedInterstitialADListener listener = ToutiaoFullScreenVideoAdapter.this.interstitialListener;
						if (listener != null) {
							listener.onADReceive();
						}
						UnifiedInterstitialADListener listener1 = ToutiaoFullScreenVideoAdapter.this.interstitialListener;
						if (listener1 != null) {
							listener1.onVideoCached();
						}
					}

					@Override
					public void onFullScreenVideoCached(TTFullScreenVideoAd video) {
						String s = StringDecoder.decode("");
						throw new AdRuntimeException(StringDecoder.decode("") + s);
					}
				});
	}
}
