/*
 * Relays the exposure and click callbacks of a Toutiao express ad to the
 * ToutiaoNativeExpressAdapter's ADListener, as events 5 and 6 through AdEventUtils.showEvent.
 * Render success and render failure are not forwarded.
 */
package ad.adapter;

import app.clean.handler.AdEventUtils;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.comm.adevent.ADListener;

public final class NativeExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

	public final ToutiaoNativeExpressAdapter adapter;

	public NativeExpressInteractionListener(ToutiaoNativeExpressAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onAdClicked(View view, int type) {
		// Read on every callback, so a listener set through setAdListener after loading is still
		// reached. With none set, the click is dropped.
		ADListener listener = adapter.listener;
		if (listener != null) {
			AdEventUtils.showEvent(6, listener);
		}
	}

	@Override
	public void onAdShow(View view, int type) {
		ADListener listener = adapter.listener;
		if (listener != null) {
			AdEventUtils.showEvent(5, listener);
		}
	}

	@Override
	public void onRenderFail(View view, String msg, int code) {
	}

	@Override
	public void onRenderSuccess(View view, float width, float height) {
	}
}
