/*
 * Binds an ad's data to an app-supplied view tree, which must contain an OwnNativeAdView with at
 * least one child. registerClickViews, or createMediaView, which calls it, must run first:
 * checkNativeAdView stores the found view in nativeAdView, and both the click and the show
 * handlers do nothing useful while it is null. Registration drops cached entries for the ad and
 * starts a ViewabilityTracker. The tracker's first shown report records an impression, dispatches
 * a show event and notifies adListener. Clicks go through an OfferClickHandler that is created
 * lazily and reused. unregister stops the tracker.
 */
package app.ad.loader;

import ads.core.AdCache;
import ads.core.OfferClickHandler;
import ads.core.OfferTracker;

import visibility.ViewEventListener;
import visibility.ViewabilityTracker;

import event.ErrorInfo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.basead.ui.MediaAdView;
import com.anythink.basead.ui.OwnNativeAdView;

import java.util.List;

import ads.storage.AdCacheManager;

import ad.bidding2.BannerAd;
import ad.bidding2.ExpiryInfo;
import ad.bidding2.BidItem;
import ad.bidding2.TrackingAd;

import ads.util.PrefsUtils;

import app.offer.MyOfferAdListener;

import sdk.info.SqlStatementHolder;

import offer.cache.OfferCacheKeys;

public final class NativeAdViewBinder {
    public TrackingAd adInfo;
    public BidItem adConfig;
    public MyOfferAdListener adListener;
    public ViewabilityTracker clickRegistrar;
    public Context context;
    public OfferClickHandler clickTracker;
    /**
     * Set on the first shown report and never cleared here, so the impression work runs at most
     * once per binder.
     */
    public boolean shown;
    public OwnNativeAdView nativeAdView;
    public View registeredView;
    /**
     * Passed to MediaAdView.init in createMediaView. Both stay 0 unless assigned before that call.
     */
    public int mediaWidth;
    public int mediaHeight;
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            Context applicationContext;
            NativeAdViewBinder nativeAdViewBinder = NativeAdViewBinder.this;
            if (nativeAdViewBinder.nativeAdView == null) {
                return;
            }
            applicationContext = view.getContext().getApplicationContext();
            // Created on the first click with that view's application context, then reused for all
            // later clicks.
            if (NativeAdViewBinder.this.clickTracker == null) {
                NativeAdViewBinder.this.clickTracker = new OfferClickHandler(applicationContext, NativeAdViewBinder.this.adConfig, NativeAdViewBinder.this.adInfo);
            }
            ErrorInfo clickInfo = new ErrorInfo(NativeAdViewBinder.this.adConfig.iconUrl, "");
            clickInfo.height = NativeAdViewBinder.this.nativeAdView.getHeight();
            clickInfo.width = NativeAdViewBinder.this.nativeAdView.getWidth();
            clickInfo.adClickRecord = NativeAdViewBinder.this.nativeAdView.getAdClickRecord();
            // onClickStart maps to onAdClick and onClickResult forwards its flag to
            // onDeeplinkCallback. onClickFinish is ignored.
            NativeAdViewBinder.this.clickTracker.tryClickRedirect(clickInfo, new OfferClickHandler.ClickListener() {
                @Override // ads.core.OfferClickHandler.ClickListener
                public final void onClickStart() {
                    if (NativeAdViewBinder.this.adListener != null) {
                        NativeAdViewBinder.this.adListener.onAdClick();
                    }
                }

                @Override // ads.core.OfferClickHandler.ClickListener
                public final void onClickFinish() {
                }

                @Override // ads.core.OfferClickHandler.ClickListener
                public final void onClickResult(boolean isSuccess) {
                    if (NativeAdViewBinder.this.adListener != null) {
                        NativeAdViewBinder.this.adListener.onDeeplinkCallback(isSuccess);
                    }
                }
            });
        }
    };

    public NativeAdViewBinder(Context context, TrackingAd trackingAd, BidItem bidItem) {
        this.context = context.getApplicationContext();
        this.adInfo = trackingAd;
        this.adConfig = bidItem;
    }

    /**
     * Returns null when videoUrl is empty, when enableMedia is false, or when adInfo is not a
     * BannerAd. Example: a BannerAd with a video URL and enableMedia true gets a new
     * OwnNativeAdView wrapping the media view. Since that wrapper has one child, checkNativeAdView
     * succeeds on it.
     */
    public final View createMediaView(Context context, boolean enableMedia, boolean mediaFlag, final MediaAdView.a closeListener) {
        MediaAdView mediaAdView;
        if (TextUtils.isEmpty(this.adInfo.videoUrl)) {
            return null;
        }
        if (enableMedia && (this.adInfo instanceof BannerAd)) {
            MediaAdView mediaAdView2 = new MediaAdView(context, this.adInfo, this.adConfig, mediaFlag, new MediaAdView.a() {
                @Override // com.anythink.basead.ui.MediaAdView.a
                public final void onClickCloseView() {
                    MediaAdView.a listener = closeListener;
                    if (listener != null) {
                        listener.onClickCloseView();
                    }
                }
            });
            mediaAdView = mediaAdView2;
            mediaAdView2.init(this.mediaWidth, this.mediaHeight);
            OwnNativeAdView ownNativeAdView = new OwnNativeAdView(this.context);
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the media view fills the wrapper in
            // both directions.
            ownNativeAdView.addView(mediaAdView, new FrameLayout.LayoutParams(-1, -1));
            registerClickViews(ownNativeAdView, mediaAdView.getClickViews());
            return ownNativeAdView;
        }
        return null;
    }

    /**
     * Only leaf views receive the listener. A ViewGroup, including the root, gets none itself.
     */
    public final void setClickListenerRecursively(View view, View.OnClickListener onClickListener) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setClickListenerRecursively(viewGroup.getChildAt(i), onClickListener);
            }
            return;
        }
        view.setOnClickListener(onClickListener);
    }

    /**
     * Nothing is registered if the tree fails checkNativeAdView. A non-null list puts the listener
     * only on the listed views, so an empty list means tracking with no clickable views. A null
     * list makes the root view clickable instead.
     */
    public final void registerClickViews(View view, List<View> list) {
        if (!checkNativeAdView(view)) {
            return;
        }
        registerView(view);
        if (list != null) {
            for (View view2 : list) {
                view2.setOnClickListener(this.clickListener);
            }
            return;
        }
        view.setOnClickListener(this.clickListener);
    }

    // Walks the view tree and stores the last OwnNativeAdView found in the first array slot.
    public final void findNativeAdView(OwnNativeAdView[] ownNativeAdViewArr, View view) {
        if (view instanceof ViewGroup) {
            // The walk continues into children after this assignment, so a nested OwnNativeAdView
            // replaces its ancestor. A root that is not a ViewGroup is never inspected.
            if (view instanceof OwnNativeAdView) {
                ownNativeAdViewArr[0] = (OwnNativeAdView) view;
            }
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                findNativeAdView(ownNativeAdViewArr, viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * Stores the view, then removes the same cached entries as ImpressionTask, keyed here by
     * adConfig. These calls are not inside a catch, so an exception from them skips startTracking.
     */
    public final void registerView(View view) {
        this.registeredView = view;
        ViewEventListener viewEventListener = new ViewEventListener() {
            @Override // visibility.ViewEventListener
            public final void onViewShown() {
                if (NativeAdViewBinder.this.shown) {
                    return;
                }
                // The flag is set before the null check on nativeAdView. An ExpiryInfo impression
                // is still recorded once even when no native view was found.
                NativeAdViewBinder.this.shown = true;
                if (NativeAdViewBinder.this.adInfo instanceof ExpiryInfo) {
                    SqlStatementHolder.getInstance().recordImpression(NativeAdViewBinder.this.context, SqlStatementHolder.resolveString(NativeAdViewBinder.this.adConfig.title, NativeAdViewBinder.this.adConfig.description), NativeAdViewBinder.this.adInfo, NativeAdViewBinder.this.adConfig.next);
                }
                if (NativeAdViewBinder.this.nativeAdView == null) {
                    return;
                }
                ErrorInfo onShowInfo = new ErrorInfo(NativeAdViewBinder.this.adConfig.iconUrl, "");
                onShowInfo.height = NativeAdViewBinder.this.nativeAdView.getHeight();
                onShowInfo.width = NativeAdViewBinder.this.nativeAdView.getWidth();
                // Carries the ad and the native view's current height and width.
                OfferTracker.dispatchEvent(8, NativeAdViewBinder.this.adInfo, onShowInfo);
                if (NativeAdViewBinder.this.adListener != null) {
                    NativeAdViewBinder.this.adListener.onAdShow();
                }
            }
        };
        // The tracker is reused across registrations and keeps the context of the first registered
        // view.
        if (this.clickRegistrar == null) {
            this.clickRegistrar = new ViewabilityTracker(view.getContext());
        }
        if (this.adInfo instanceof ExpiryInfo) {
            OfferCacheKeys.getInstance();
            Context context = this.context;
            OfferCacheKeys.getInstance();
            PrefsUtils.removePref(context, "anythink_onlineapi_file", OfferCacheKeys.buildKey(this.adConfig));
        }
        if (this.adInfo instanceof BannerAd) {
            AdCache.getMemoryInstance().removeBid(this.adConfig.description, 66);
            AdCacheManager.getInstance();
            AdCacheManager.clearCache(this.context, ((BannerAd) this.adInfo).placementId2);
        }
        // Tracking starts only after the cache cleanup above has completed.
        this.clickRegistrar.startTracking(view, viewEventListener);
    }

    public final boolean checkNativeAdView(View view) {
        // A one-element array serves as an out-parameter for the recursive search.
        OwnNativeAdView[] ownNativeAdViewArr = {null};
        findNativeAdView(ownNativeAdViewArr, view);
        if (ownNativeAdViewArr[0] == null) {
            Log.i("anythink", "Register View don't contain OwnNativeAdView.");
            return false;
        } else if (ownNativeAdViewArr[0].getChildCount() == 0) {
            Log.i("anythink", "OwnNativeAdView View don't contain any child views.");
            return false;
        } else {
            this.nativeAdView = ownNativeAdViewArr[0];
            return true;
        }
    }

    /**
     * Only stops viewability tracking. Click listeners, nativeAdView and shown are left as they
     * are. Calling this before any registration does nothing.
     */
    public final void unregister() {
        ViewabilityTracker viewabilityTracker = this.clickRegistrar;
        if (viewabilityTracker != null) {
            viewabilityTracker.stopTracking();
        }
    }
}
