package ad.provider;

import android.view.ViewGroup;

import com.solroto.adsdk.model.AdInfo;

import app.util.StringDecoder;

import app.config2.LogUtils;

import o0OoOoOO.OooO0O0_2;

public class AdShowObserver implements o0O000O.Oooo0_2 {
    public final ViewGroup container;
    public final HeaderStore holder;

    public AdShowObserver(HeaderStore holder, ViewGroup container) {
        this.holder = holder;
        this.container = container;
    }

    @Override
    public void onSubscribe(OooO0O0_2 disposable) {
        holder.disposable = disposable;
    }

    @Override
    public void onNext(Object obj) {
        AdInfo info = (AdInfo) obj;
        if (null == info.getAdPositionId()) return;

        LogUtils.logDebug(StringDecoder.decode("") + info.getAdPositionId()
                + StringDecoder.decode("") + info.getUnion());
        info.showAd(container);
    }

    @Override
    public void onError(Throwable throwable) {
        LogUtils.logDebug(StringDecoder.decode("") + throwable.toString());

        if (!holder.ready) {
            HeaderStore.reload(holder);
        }
    }

    @Override
    public void onComplete() {
    }
}
