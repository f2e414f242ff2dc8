/*
 * Bid loader that relays its error and all-loaded callbacks to an attached NativeLoadListener
 * until the units run out.
 */
package adapter;

import android.content.Context;

import ad.bidding.BaseBidLoader;
import ad.bidding.AdError2;
import ads.model.AdLoader;

import app.nativead.NativeLoadListener;

/**
 * ad.bidding.BaseBidLoader 代理回调
 */
public final class ListenerProxy extends BaseBidLoader {
    /**
     * Set after construction, as EventAdapter.createLoader does; while null, every callback is
     * ignored.
     */
    public NativeLoadListener mNativeLoadListener;

    public ListenerProxy(Context context) {
        super(context);
    }

    // 代理调用 NativeLoadListener.onLoadError
    @Override
    public final void onError(AdError2 error) {
        // Read into a local once, so the null check and the call use the same reference.
        NativeLoadListener mNativeLoadListener = this.mNativeLoadListener;
        if (mNativeLoadListener != null) {
            mNativeLoadListener.onLoadError(error);
        }
    }

    // 代理调用 NativeLoadListener.onLoadSuccess
    @Override
    public final void onAllLoaded() {
        NativeLoadListener mNativeLoadListener = this.mNativeLoadListener;
        if (mNativeLoadListener != null) {
            mNativeLoadListener.onLoadSuccess();
        }
    }

    @Override
    public final void onUnitsExhausted() {
        // Detaching the listener turns any later onError or onAllLoaded into a no-op.
        mNativeLoadListener = null;
    }

    @Override
    public final void onUnitReady(AdLoader baseLoadAd) {
        
    }
}
