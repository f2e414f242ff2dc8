/*
 * Relays the exposure and click callbacks of each Toutiao list express ad to the
 * ToutiaoNativeExpressListAdapter's ADListener, as events 5 and 6 through AdEventUtils.showEvent.
 * Render results are not forwarded.
 */
package ad.adapter;

import app.clean.handler.AdEventUtils;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.comm.adevent.ADListener;

public final class NativeExpressListInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

	public final ToutiaoNativeExpressListAdapter adapter;

	public NativeExpressListInteractionListener(ToutiaoNativeExpressListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onAdClicked(View view, int type) {
		// Every ad from one load shares this adapter's single listener, so clicks on different ads
		// are not told apart here.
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
