/*
 * Adapts a mediation native express slot onto a NativeAdLoader. loadAD turns the requested ADSize
 * into extra parameters keyed by the loader's placement id and starts the load. On success, the
 * loader's listener builds and renders an ATNativeAdView and reports it to the ADListener as event
 * type 2 with a one-item list. Load errors, and a load that yields no NativeAd, are both sent as
 * event type 1 with code -1. When the underlying ad is a TT express ad, its dislike dialog is
 * replaced by a DislikeDialog whose dismiss action refers back to this wrapper.
 */
package ad.adapter2;

import ads.core.CoroutineUtils;

import android.content.Context;

import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.NativeAd;
import com.anythink.network.toutiao.TTATNativeExpressAd;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.mediation.interfaces.BaseNativeExpressAd;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import ads.model.AdInfoBase;

import kotlin.jvm.internal.Intrinsics;
import ad.bidding.AdError2;
import ad.bidding.ExtraParamsManager;

import ads.loader.AdInfo2;

import ads.config.AdUtils;

import app.nativead.NativeAdLoader;
import app.nativead.NativeLoadListener;

import ad.adapter.DislikeDialog;

import app.config2.UiUtils;

import app.util.StringDecoder;

/**
 * Native Express ad wrapper delegating to NativeAdLoader.
 */
public final class NativeExpressAdWrapper extends BaseNativeExpressAd {

    public final Context context;
    public final NativeAdLoader adLoader;
    /**
     * A width or height of zero or below counts as unspecified, and loadAD substitutes defaults.
     */
    public final ADSize size;

    /**
     * Null until setAdListener is called. Every event path checks it before calling.
     */
    public ADListener adListener;
    public AdInfoBase ad;

    public NativeExpressAdWrapper(Context context, ADSize size, String appId, String posId, String adm) {
        super(context, size, appId, posId, adm);
        this.context = context;
        this.size = size;
        // The listener is built in the constructor and captures this wrapper. It reads adListener
        // when each event fires, not at construction.
        this.adLoader = new NativeAdLoader(context, posId, new NativeLoadListener() {

            @Override
            public void onLoadError(AdError2 error) {
                Intrinsics.checkNotNull(error, StringDecoder.decode(""));
                ADListener listener = adListener;
                if (listener != null) {
                    // Event type 1 carries code -1 and the error message. A null error throws on
                    // the check above first.
                    listener.onADEvent(new ADEvent(1, new Object[]{-1, (String) error.message}));
                }
            }

            @Override
            public void onLoadSuccess() {
                NativeAdLoader loader = NativeExpressAdWrapper.this.adLoader;
                NativeAd nativeAd = loader.createNativeAd();
                // A load that succeeds but produces no NativeAd is still reported as type 1 with
                // code -1, and nothing is rendered.
                if (nativeAd == null) {
                    ADListener listener = NativeExpressAdWrapper.this.adListener;
                    if (listener != null) {
                        final Object[] args = {-1, StringDecoder.decode("")};
                        listener.onADEvent(new ADEvent(1, args));
                    }
                    return;
                }
                // Event and dislike callbacks go to forwarder objects constructed with this
                // wrapper.
                nativeAd.setNativeEventListener(new NativeAdEventForwarder(NativeExpressAdWrapper.this));
                nativeAd.setDislikeCallbackListener(new NativeAdClickListener(NativeExpressAdWrapper.this));
                // The ad source and its inner express ad are read by field name. If either lookup
                // gives null or another type, the dialog replacement is skipped and rendering
                // still goes ahead.
                Object adSource = AdUtils.readField(nativeAd, StringDecoder.decode(""));
                TTNativeExpressAd toutiaoExpressAd = null;
                TTATNativeExpressAd expressTt = adSource instanceof TTATNativeExpressAd ? (TTATNativeExpressAd) adSource : null;

                if (expressTt != null) {
                    Object rawExpress = AdUtils.readField(expressTt, StringDecoder.decode(""));
                    toutiaoExpressAd = rawExpress instanceof TTNativeExpressAd ? (TTNativeExpressAd) rawExpress : null;

                    if (toutiaoExpressAd != null) {
                        Context ctx = NativeExpressAdWrapper.this.context;
                        DislikeInfo info = toutiaoExpressAd.getDislikeInfo();
                        // Throws if the express ad returns no dislike info.
                        Intrinsics.checkNotNullExpressionValue(info, StringDecoder.decode(""));
                        DislikeDialog dialog = new DislikeDialog(ctx, info);
                        RewardCloseAction dismissAction = new RewardCloseAction(NativeExpressAdWrapper.this);
                        Intrinsics.checkNotNull(dismissAction, StringDecoder.decode(""));
                        // The dismiss action is attached before the dialog is handed to the
                        // express ad.
                        dialog.onDismissAction = dismissAction;
                        toutiaoExpressAd.setDislikeDialog(dialog);
                    }
                }
                Context ctx = NativeExpressAdWrapper.this.context;
                ATNativeAdView adView = new ATNativeAdView(ctx);
                NativeAdRenderer renderer = new NativeAdRenderer(NativeExpressAdWrapper.this.context, NativeExpressAdWrapper.this.size, 2);
                nativeAd.renderAdView(adView, renderer);
                // prepare takes its clickable views and layout params from the same renderer used
                // for renderAdView.
                nativeAd.prepare(adView, renderer.clickableViews, renderer.createLayoutParams());
                ADListener adListener = NativeExpressAdWrapper.this.adListener;
                if (adListener != null) {
                    // The rendered view is sent as a single-element list inside the event
                    // arguments.
                    List list = CoroutineUtils.singletonList(adView);
                    final List[] args = {list};
                    adListener.onADEvent(new ADEvent(2, args));
                }
            }
        });
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public int getECPM() {
        AdInfoBase info = ad;
        return info == null ? -1 : (int) (((AdInfo2) info).adsourcePrice);
    }

    @Override
    public void loadAD(int count) {
        HashMap<String, Object> params = new HashMap<>();
        int width;
        // Width falls back to the screen width when the size gives none; for example, width 0 on a
        // screen 1080 wide gives 1080.
        if (size.getWidth() > 0) {
            width = size.getWidth();
        } else {
            width = UiUtils.getScreenWidth();
        }
        params.put(StringDecoder.decode(""), width);
        // Each of the three height-derived entries uses the requested height when it is positive.
        // Otherwise the fallbacks are the width, 0 and -2 in turn, so width 1080 with height 0
        // stores 1080, 0 and -2.
        params.put(StringDecoder.decode(""), size.getHeight() > 0 ? size.getHeight() : width);
        params.put(StringDecoder.decode(""), size.getHeight() > 0 ? size.getHeight() : 0);
        params.put(StringDecoder.decode(""), size.getHeight() > 0 ? size.getHeight() : -2);
        NativeAdLoader loader = adLoader;
        Objects.requireNonNull(loader);
        // The parameters are stored under the loader's placement id before load is called.
        ExtraParamsManager.getInstance().putItem(loader.placementId, params);
        adLoader.load();
    }

    @Override
    public void setAdListener(ADListener listener) {
        adListener = listener;
    }

    @Override
    public void setMinVideoDuration(int duration) {
        // No-op
    }

    @Override
    public void setMaxVideoDuration(int duration) {
        // No-op
    }

    @Override
    public void loadAD(int count, LoadAdParams loadAdParams) {
        // LoadAdParams are dropped, and loading proceeds exactly as loadAD(count).
        loadAD(count);
    }

    @Override
    public void setECPMLevel(String level) {
        // No-op
    }

    @Override
    public void setVideoPlayPolicy(int policy) {
        // No-op
    }

    @Override
    public void setVideoOption(VideoOption option) {
        // No-op
    }
}
