/*
 * Listener for preloading an ad. On load it stores the AdInfo in AdCache under its code id and
 * reports true to the callback; on failure it reports false. Show, hide and close events are
 * passed on to the cache callback that the AdInfo carries, if any.
 */
package ad.provider;

import com.solroto.adsdk.model.AdInfo;

import ad.event.AdActionListener;

import app.util.StringDecoder;

import app.config2.LogUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreloadCallback extends AdActionListener {
    public final String codeId;

    /**
     * Receives the preload outcome: true from onAdLoad and false from onAdFail.
     */
    public final Function1<Boolean, Unit> callback;

    public PreloadCallback(String str, Function1<? super Boolean, Unit> function1) {
        this.codeId = str;
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public void onAdShow(AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, StringDecoder.decode(""));
        // Display events are not handled here. They go to the AdInfo's own cache callback and are
        // dropped when none is set.
        AdActionListener adActionListener = adInfo.getCacheCallback();
        if (adActionListener != null) {
            adActionListener.onAdShow(adInfo);
        }
    }

    @Override
    public void onHideAd(AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, StringDecoder.decode(""));
        AdActionListener adActionListener = adInfo.getCacheCallback();
        if (adActionListener != null) {
            adActionListener.onHideAd(adInfo);
        }
    }

    @Override
    public void onAdClose(AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, StringDecoder.decode(""));
        AdActionListener adActionListener = adInfo.getCacheCallback();
        if (adActionListener != null) {
            adActionListener.onAdClose(adInfo);
        }
    }

    @Override
    public void onAdFail(String str, String str2) {
        // Both failure arguments must be non-null although neither is used; only this listener's
        // code id is logged.
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(""));
        LogUtils.logDebug(Intrinsics.stringPlus(StringDecoder.decode(""), this.codeId));
        this.callback.invoke(Boolean.FALSE);
    }

    @Override
    public void onAdLoad(AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, StringDecoder.decode(""));
        LogUtils.logDebug(Intrinsics.stringPlus(StringDecoder.decode(""), this.codeId));
        AdCache adCache = AdCache.INSTANCE;
        String str = this.codeId;
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(adInfo, StringDecoder.decode(""));
        // The ad is written to adInfoCache, keyed by code id, before the callback runs, so the
        // callback can already find it there.
        AdCache.adInfoCache.put(str, adInfo);
        this.callback.invoke(Boolean.TRUE);
    }
}
