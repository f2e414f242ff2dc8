/*
 * Adapts Toutiao native express ads to the com.qq.e mediation native express interface for callers
 * that take several ads at once. loadAD requests count ads through the adNative built in the
 * constructor, wires each result to NativeExpressListInteractionListener and
 * NativeExpressListDislikeCallback, renders it, and then hands every express view to the listener.
 * Errors and empty results arrive as ADEvent 1 and successes as ADEvent 2. Nothing is reported
 * unless setAdListener was called first.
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

import java.util.ArrayList;
import java.util.List;

import app.config2.ActivityHelper;
import app.config2.AppInfoUtils;
import app.config2.ApplicationHolder;
import app.config2.UiUtils;

import kotlin.collections.CollectionsKt;

public final class ToutiaoNativeExpressListAdapter extends BaseNativeExpressAd {

	public final String codeId;

	/**
	 * Built once from the constructor's context and reused by every loadAD call.
	 */
	public final TTAdNative adNative;

	public ADListener listener;

	public ToutiaoNativeExpressListAdapter(
			Context context, ADSize size, String appId, String codeId, String posId
	) {
		super(context, size, appId, codeId, posId);
		this.codeId = codeId;
		adNative = TTAdSdk.getAdManager().createAdNative(context);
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
		// The request is skipped entirely if there is neither a top activity nor an application
		// context. In that case no listener event is sent.
		Context activityContext = activity == null ? ApplicationHolder.getContext() : activity;
		if (activityContext != null) {
			// Unlike the banner adapter, this uses the stored adNative instead of creating one
			// from activityContext.
			adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
						@Override
						public void onError(int code, String message) {
							ADListener listener = ToutiaoNativeExpressListAdapter.this.listener;
							if (listener != null) {
								listener.onADEvent(new ADEvent(1, new Object[]{code, message}));
							}
						}

						@Override
						public void onNativeExpressAdLoad(List<? extends TTNativeExpressAd> ads) {
							// An empty list is reported like an error, as ADEvent 1, with
							// AD_LOAD_EMPTY's code and message, and nothing is rendered.
							if (ads.isEmpty()) {
								ErrorCode code = ErrorCode.AD_LOAD_EMPTY;
								ADListener listener = ToutiaoNativeExpressListAdapter.this.listener;
								if (listener != null) {
									listener.onADEvent(new ADEvent(1, new String[]{code.errorCode, code.errorMsg}));
								}
								return;
							}

							for (TTNativeExpressAd ad : ads) {
								ad.setExpressInteractionListener(new NativeExpressListInteractionListener(ToutiaoNativeExpressListAdapter.this));
								ad.render();

								// The dislike callback is attached only when an activity is on top
								// at this moment, checked again for each ad.
								Activity topActivity = ActivityHelper.getTopActivity();
								if (topActivity != null) {
									ad.setDislikeCallback(topActivity, new NativeExpressListDislikeCallback(ToutiaoNativeExpressListAdapter.this));
								}
							}

							ADListener listener = ToutiaoNativeExpressListAdapter.this.listener;
							if (listener != null) {
								// Passes the views of all loaded ads as a single list
								List<View> views = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ads, 10));
								for (TTNativeExpressAd ad : ads) {
									views.add(ad.getExpressAdView());
								}
								// The payload's single element is the List itself, holding the
								// views in the order the SDK returned the ads.
								listener.onADEvent(new ADEvent(2, new List[]{views}));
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

	@Override
	public int getECPM() {
		// No price is reported; -1 is always returned.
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
}
