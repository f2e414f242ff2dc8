/*
 * Forwards bidding handler events for a BridgeRequest to that request's NativeLoadListener: errors
 * become onLoadError, a loaded ad becomes onLoadSuccess, and each loader it creates is a
 * ListenerProxy wired to the same listener.
 */
package adapter;

import android.content.Context;

import ad.bidding.BaseAdHandler;
import ad.bidding.BaseBidLoader;
import ad.bidding.BaseTask;
import ad.bidding.AdError2;

import app.nativead.NativeLoadListener;

/**
 * 将 BaseAdHandler 的事件转发给请求中的 NativeLoadListener
 */

public class EventAdapter extends BaseAdHandler {

    public EventAdapter(Context context, String str) {
        super(context, str);
    }

    // 获取代理的 NativeLoadListener.onLoadError 调用
    @Override
    public final void onError(BaseTask baseRequest, AdError2 error) {
        // Every task passed here must be a BridgeRequest, or the cast throws ClassCastException; a
        // null listener silently drops the event.
        NativeLoadListener mNativeLoadListener = ((BridgeRequest) baseRequest).listener;
        if (mNativeLoadListener != null) {
            mNativeLoadListener.onLoadError(error);
        }
    }

    // 获取代理的 NativeLoadListener.onLoadSuccess 调用
    @Override
    public final void onAdLoaded(BaseTask baseRequest) {
        NativeLoadListener mNativeLoadListener = ((BridgeRequest) baseRequest).listener;
        if (mNativeLoadListener != null) {
            mNativeLoadListener.onLoadSuccess();
        }
    }

    // 添加处理器，默认处理 NativeLoadListener 事件
    @Override
    public final BaseBidLoader createLoader(BaseTask baseRequest) {
        BridgeRequest request = (BridgeRequest) baseRequest;
        ListenerProxy bidListener = new ListenerProxy(request.context);
        // The proxy receives the request's listener, so loader-level and handler-level events both
        // reach one listener.
        bidListener.mNativeLoadListener = request.listener;
        return bidListener;
    }
}
