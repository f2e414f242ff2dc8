package ad.provider;

import com.solroto.adsdk.model.AdInfo;

import ad.event.AdActionListener;

import app.util.StringDecoder;

import app.config2.LogUtils;

import ad.bidding.o000oOoO_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreloadCallback extends AdActionListener {
    public final String codeId;

    public final Function1<Boolean, Unit> callback;

    public PreloadCallback(String str, Function1<? super Boolean, Unit> function1) {
        this.codeId = str;
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public void onAdShow(AdInfo adInfo) {
        o000oOoO_2.OooO(adInfo, StringDecoder.decode(""));
        AdActionListener adActionListener = adInfo.getCacheCallback();
        if (adActionListener != null) {
            adActionListener.onAdShow(adInfo);
        }
    }

    @Override
    public void onHideAd(AdInfo adInfo) {
        o000oOoO_2.OooO(adInfo, StringDecoder.decode(""));
        AdActionListener adActionListener = adInfo.getCacheCallback();
        if (adActionListener != null) {
            adActionListener.onHideAd(adInfo);
        }
    }

    @Override
    public void onAdClose(AdInfo adInfo) {
        o000oOoO_2.OooO(adInfo, StringDecoder.decode(""));
        AdActionListener adActionListener = adInfo.getCacheCallback();
        if (adActionListener != null) {
            adActionListener.onAdClose(adInfo);
        }
    }

    @Override
    public void onAdFail(String str, String str2) {
        o000oOoO_2.OooO(str, StringDecoder.decode(""));
        o000oOoO_2.OooO(str2, StringDecoder.decode(""));
        LogUtils.logDebug(o000oOoO_2.OooOOOO(StringDecoder.decode(""), this.codeId));
        this.callback.invoke(Boolean.FALSE);
    }

    @Override
    public void onAdLoad(AdInfo adInfo) {
        o000oOoO_2.OooO(adInfo, StringDecoder.decode(""));
        LogUtils.logDebug(o000oOoO_2.OooOOOO(StringDecoder.decode(""), this.codeId));
        AdCache adCache = AdCache.INSTANCE;
        String str = this.codeId;
        o000oOoO_2.OooO(str, StringDecoder.decode(""));
        o000oOoO_2.OooO(adInfo, StringDecoder.decode(""));
        AdCache.adInfoCache.put(str, adInfo);
        this.callback.invoke(Boolean.TRUE);
    }
}
