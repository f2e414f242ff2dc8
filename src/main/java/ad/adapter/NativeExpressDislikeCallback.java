/*
 * Turns a dislike selection on a Toutiao express ad into event 7 on the
 * ToutiaoNativeExpressAdapter's listener, which is read at call time. Cancel and show are ignored.
 */
package ad.adapter;

import app.clean.handler.AdEventUtils;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.qq.e.comm.adevent.ADListener;

public final class NativeExpressDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

	public final ToutiaoNativeExpressAdapter adapter;

	public NativeExpressDislikeCallback(ToutiaoNativeExpressAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onSelected(int position, String value, boolean enforce) {
		ADListener listener = adapter.listener;
		if (listener != null) {
			AdEventUtils.showEvent(7, listener);
		}
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onShow() {
	}
}
