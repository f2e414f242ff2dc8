/*
 * Forwards Mintegral splash display events to the adapter's impression listener, which is cast to
 * AdCache and told about impressions, clicks and closes. A failed show is logged and then handled
 * like a dismissal, so the listener receives a close in both cases. Zoom-out and countdown tick
 * events are ignored.
 */
package app.mintegral;

import android.util.Log;

import com.anythink.network.mintegral.MintegralATSplashAdapter;
import com.mbridge.msdk.out.MBSplashShowListener;
import com.mbridge.msdk.out.MBridgeIds;

import splash.ad.ImpressionListener;

import ads.core.AdCache;

public final class MintegralSplashListener implements MBSplashShowListener {

    public final MintegralATSplashAdapter adapter;

    public MintegralSplashListener(MintegralATSplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onShowFailed(MBridgeIds mBridgeIds, String reason) {
        Log.e("MintegralATSplashAdapter", "onShowFailed: " + reason);
        // The listener is read from the adapter on each callback rather than cached, so it is
        // whatever the adapter holds at that moment; a null listener means the event is dropped.
        ImpressionListener listener = adapter.mImpressionListener;
        if (listener != null) {
            ((AdCache) listener).notifyAdClosed();
        }
    }

    @Override
    public void onShowSuccessed(MBridgeIds mBridgeIds) {
        ImpressionListener listener = adapter.mImpressionListener;
        if (listener != null) {
            ((AdCache) listener).notifyAdImpression();
        }
    }

    @Override
    public void onAdClicked(MBridgeIds mBridgeIds) {
        ImpressionListener listener = adapter.mImpressionListener;
        if (listener != null) {
            ((AdCache) listener).notifyAdClicked();
        }
    }

    @Override
    public void onDismiss(MBridgeIds mBridgeIds, int type) {
        ImpressionListener listener = adapter.mImpressionListener;
        if (listener != null) {
            ((AdCache) listener).notifyAdClosed();
        }
    }

    @Override
    public void onZoomOutPlayStart(MBridgeIds mBridgeIds) {
    }

    @Override
    public void onZoomOutPlayFinish(MBridgeIds mBridgeIds) {
    }

    @Override
    public void onAdTick(MBridgeIds mBridgeIds, long remaining) {
    }
}
