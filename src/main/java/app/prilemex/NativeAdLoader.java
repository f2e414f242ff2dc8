package app.prilemex;

import com.solroto.adsdk.model.AdSize;
import com.solroto.adsdk.model.AdType;

import ad.bidding.ParamChecks;

import ad.event.AdActionListener;

import ad.provider.MadStrategyProvider;

import app.util.StringDecoder;

public final class NativeAdLoader {
    public static final void loadNativeAd(String str, AdSize adSize, AdActionListener adActionListener) {
        ParamChecks.checkParameter(str, StringDecoder.decode(""));
        ParamChecks.checkParameter(adSize, StringDecoder.decode(""));
        StringDecoder.decode("");
        MadStrategyProvider.INSTANCE.preloadAd(str, adSize, AdType.NATIVE_TEMPLATE, adActionListener);
    }

    public static final void loadNativeAdDefault(String str, AdActionListener adActionListener) {
        ParamChecks.checkParameter(str, StringDecoder.decode(""));
        StringDecoder.decode("");
        MadStrategyProvider.INSTANCE.preloadAd(str, new AdSize(0, 0, 0.0f, 7, null), AdType.NATIVE_TEMPLATE, adActionListener);
    }
}
