package app.offer;

import java.util.concurrent.ConcurrentHashMap;

import error.LoadError;

/**
 * The state callbacks of the own ads being shown, by placement id; a callback leaves when its ad closes.
 */
public final class AdRegistry {
    public final ConcurrentHashMap<String, AdStateCallback> entries = new ConcurrentHashMap<>();

    public static final class Holder {
        public static final AdRegistry INSTANCE = new AdRegistry();
    }

    public interface AdStateCallback {
        void onShow();

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onRewarded();

        void onClose();

        void onClick();

        void onShowFailed(LoadError error);

        void onDeeplink(boolean success);
    }
}
