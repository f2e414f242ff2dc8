/*
 * Adapts a native ad loader to the BaseNativeUnifiedAd mediation interface. loadData registers
 * extra parameters for the placement and starts loading. On success it builds a native ad,
 * attaches NativeAdEventListener and DislikeListener, renders it with a NativeAdRenderer and
 * prepares it. It then reports the view as event type 1, while failures report type 2 with code -1
 * and a message. Events arriving before setAdListener are dropped.
 */
package ad.adapter2;

import android.content.Context;

import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.NativeAd;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.mediation.interfaces.BaseNativeUnifiedAd;

import java.util.HashMap;
import java.util.List;

import ads.model.AdInfoBase;

import ads.loader.AdInfo2;

import ads.core.CoroutineUtils;

import ad.bidding.AdError2;
import ad.bidding.ExtraParamsManager;

import app.nativead.NativeAdLoader;
import app.nativead.NativeLoadListener;

import app.config2.UiUtils;

import app.util.StringDecoder;

public final class NativeUnifiedAdImpl extends BaseNativeUnifiedAd {

    public final Context context;
    /**
     * Filled by NativeAdEventListener when the video ends; until then getECPM returns -1.
     */
    public AdInfoBase adData;
    public final NativeAdLoader adLoader;
    public ADListener adListener;

    public NativeUnifiedAdImpl(Context context, String appId, String posId, String payload) {
        super(context, appId, posId, payload);
        this.context = context;
        adLoader = new NativeAdLoader(context, posId, new NativeLoadListener() {
            @Override
            public void onLoadSuccess() {
                NativeAd ad = adLoader.createNativeAd();
                // A successful load can still give no ad, which is reported as a failure with code
                // -1.
                if (ad == null) {
                    if (adListener != null) {
                        adListener.onADEvent(new ADEvent(2, new Object[]{-1, StringDecoder.decode("")}));
                    }
                    return;
                }
                // ADSize(0,0) makes express media size from the screen width, and type 1 picks the
                // default banner layout.
                NativeAdRenderer renderer = new NativeAdRenderer(context, new ADSize(0, 0), 1);
                ad.setNativeEventListener(new NativeAdEventListener(NativeUnifiedAdImpl.this, ad, renderer));
                ad.setDislikeCallbackListener(new DislikeListener(NativeUnifiedAdImpl.this));
                ATNativeAdView atNativeAdView = new ATNativeAdView(context);
                ad.renderAdView(atNativeAdView, renderer);
                // prepare gets the renderer's clickableViews list object itself, so the views
                // added during binding are the ones passed.
                ad.prepare(atNativeAdView, renderer.clickableViews, renderer.createLayoutParams());

                if (adListener != null) {
                    adListener.onADEvent(new ADEvent(1, new List[]{CoroutineUtils.singletonList(atNativeAdView)}));
                }
            }

            @Override
            public void onLoadError(AdError2 adError) {
                if (adListener != null) {
                    adListener.onADEvent(new ADEvent(2, new Object[]{-1, adError.getMessage()}));
                }
            }
        });
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public int getECPM() {
        // The price is cut to an int, so 12.9 becomes 12.
        return adData == null ? -1 : (int) ((AdInfo2) adData).adsourcePrice;
    }

    @Override
    public void loadData(int count) {
        // Registered under the loader's placement id before load(), with the values: screen width
        // as a float, 0, 0 and -2.
        HashMap<String, Object> serverExtras = new HashMap<>();
        serverExtras.put(StringDecoder.decode(""), (float) UiUtils.getScreenWidth());
        serverExtras.put(StringDecoder.decode(""), 0);
        serverExtras.put(StringDecoder.decode(""), 0);
        serverExtras.put(StringDecoder.decode(""), -2);
        ExtraParamsManager.getInstance().putItem(adLoader.placementId, serverExtras);
        adLoader.load();
    }

    @Override
    public void setAdListener(ADListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void setBrowserType(int type) {

    }

    @Override
    public void setCategories(List<String> categories) {

    }

    @Override
    public void setDownAPPConfirmPolicy(DownAPPConfirmPolicy downAPPConfirmPolicy) {

    }

    @Override
    public void setECPMLevel(String level) {
    }

    @Override
    public void setMaxVideoDuration(int maxDuration) {
    }

    @Override
    public void setMinVideoDuration(int minDuration) {

    }

}
