/*
 * Adapts Toutiao banner express ads to the com.qq.e mediation native express interface. loadAD
 * builds a slot as wide as the screen in dp and requests banner express ads with the top activity,
 * or else the application context. It then wires each returned ad to
 * NativeExpressInteractionListener and NativeExpressDislikeCallback and renders it. Results reach
 * the caller only through the ADListener given to setAdListener: ADEvent 2 carries the first ad's
 * view, and ADEvent 1 carries an error code and message.
 */
package ad.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.mediation.interfaces.BaseNativeExpressAd;
import com.solroto.adsdk.model.ErrorCode;

import java.util.List;

import app.config2.ActivityHelper;
import app.config2.AppInfoUtils;
import app.config2.ApplicationHolder;
import app.config2.UiUtils;

public final class ToutiaoNativeExpressAdapter extends BaseNativeExpressAd {

	public final TTAdNative adNative;

	public final String codeId;

	public ADListener listener;

	public ToutiaoNativeExpressAdapter(Context context, ADSize size, String appId, String codeId, String posId) {
		super(context, size, appId, codeId, posId);
		this.codeId = codeId;
		adNative = TTAdSdk.getAdManager().createAdNative(context);
	}

	@Override
	public int getECPM() {
		return -1;
	}

	@Override
	public void setECPMLevel(String level) {
	}

	@Override
	public void setMaxVideoDuration(int duration) {
	}

	@Override
	public void setMinVideoDuration(int duration) {
	}

	@Override
	public void setVideoOption(VideoOption option) {
	}

	@Override
	public void setVideoPlayPolicy(int policy) {
	}

	@Override
	public void loadAD(int count) {
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(codeId)
				.setSupportDeepLink(true)
				.setAdCount(count)
				.setExpressViewAcceptedSize(UiUtils.getScreenWidth() / ApplicationHolder.getContext().getResources().getDisplayMetrics().density, 0.0f)
				.setImageAcceptedSize(640, 320)
				.build();
		String adVendor = AppInfoUtils.DEFAULT_LABEL;
		Activity activity = ActivityHelper.getTopActivity();
		Object activityContext = activity;
		// Falls back to the application context when no activity is on top. If both are null,
		// nothing is requested and the listener hears nothing.
		if (activity == null) {
			activityContext = ApplicationHolder.getContext();
		}

		if (activityContext != null) {
			TTAdSdk.getAdManager().createAdNative((Context) activityContext)
					.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
						@Override
						public void onError(int code, String message) {
							ADListener listener = ToutiaoNativeExpressAdapter.this.listener;
							if (listener != null) {
								listener.onADEvent(new ADEvent(1, new Object[]{code, message}));
							}
						}

						@Override
						public void onNativeExpressAdLoad(List<? extends TTNativeExpressAd> ads) {
							// An empty result is reported in the same way as a load error, as
							// ADEvent 1, but with AD_LOAD_EMPTY's code and message as strings.
							if (ads.isEmpty()) {
								ErrorCode code = ErrorCode.AD_LOAD_EMPTY;
								ADListener listener = ToutiaoNativeExpressAdapter.this.listener;
								if (listener != null) {
									listener.onADEvent(new ADEvent(1, new String[]{code.errorCode, code.errorMsg}));
								}
								return;
							}

							for (TTNativeExpressAd ad : ads) {
								ad.setExpressInteractionListener(new NativeExpressInteractionListener(ToutiaoNativeExpressAdapter.this));
								ad.render();

								// The dislike callback needs an activity, so it is attached only
								// when one is on top at load time. Otherwise dislike selections
								// are not reported.
								Activity topActivity = ActivityHelper.getTopActivity();
								if (topActivity != null) {
									ad.setDislikeCallback(topActivity, new NativeExpressDislikeCallback(ToutiaoNativeExpressAdapter.this));
								}
							}

							ADListener listener = ToutiaoNativeExpressAdapter.this.listener;
							if (listener != null) {
								// Every ad is rendered and wired, but only the first ad's view
								// reaches the listener.
								listener.onADEvent(new ADEvent(2, new View[]{ads.get(0).getExpressAdView()}));
							}
						}
					});
		}
	}

	@Override
	public void loadAD(int count, LoadAdParams params) {
		// The LoadAdParams are ignored; only the count is used.
		loadAD(count);
	}

	@Override
	public void setAdListener(ADListener listener) {
		this.listener = listener;
	}
}
