/*
 * Relays AdRegistry lifecycle callbacks to the RewardAdLoader's VideoAdListener, checking for a
 * null listener on each call; unlike AdEventListener it also forwards onRewarded. On close it
 * removes the placementId entry from the shared AdRegistry singleton.
 */
package app.ad;

import error.LoadError;

import app.offer.AdRegistry;

/**
 * 视频广告状态回调，统一管理广告生命周期事件的分发。
 * <p>
 * 核心逻辑：
 * 将 SDK 回调转发给 RewardAdLoader 的监听器：
 * - 在广告关闭时从注册中心移除。
 * - 在回调前做空检查。
 */
public final class VideoAdEventListener implements AdRegistry.AdStateCallback {

    public final RewardAdLoader loader;
    public final String placementId;

    public VideoAdEventListener(RewardAdLoader loader, String placementId) {
        this.loader  = loader;
        this.placementId = placementId;
    }

    @Override
    public void onShow() {
        if (loader.listener != null) {
            loader.listener.onAdShow();
        }
    }

    @Override
    public void onVideoPlayStart() {
        if (loader.listener != null) {
            loader.listener.onVideoAdPlayStart();
        }
    }

    @Override
    public void onVideoPlayEnd() {
        if (loader.listener != null) {
            loader.listener.onVideoAdPlayEnd();
        }
    }

    @Override
    public void onRewarded() {
        // A reward is delivered only if a listener is attached at that moment; nothing is kept for
        // later delivery.
        if (loader.listener != null) {
            loader.listener.onRewarded();
        }
    }

    @Override
    public void onClose() {
        // The listener receives onAdClosed before the registry entry is removed.
        if (loader.listener != null) {
            loader.listener.onAdClosed();
        }
        //广告关闭时从注册中心移除当前广告
        AdRegistry.Holder.INSTANCE.entries.remove(placementId);
    }

    @Override
    public void onClick() {
        if (loader.listener != null) {
            loader.listener.onAdClick();
        }
    }

    @Override
    public void onShowFailed(LoadError error) {
        // error.report() runs before and independently of the listener check, so failures are
        // reported even with no listener set.
        error.report();

        if (loader.listener != null) {
            loader.listener.onVideoShowFailed(error);
        }
    }

    @Override
    public void onDeeplink(boolean success) {
        if (loader.listener != null) {
            loader.listener.onDeeplinkCallback(success);
        }
    }
}
