package ad.provider;

import com.solroto.adsdk.model.AdInfo;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import ad.event.AdActionListener;
import ad.event.AdEventCallback;

import app.click2.CleanActionHandler;
import app.config2.LogUtils;
import app.util.StringDecoder;

import o0O000O.OooOOOO_2;
import o0O000O.OooOOO_2;
import o0O000oo.OooO0OO_2;

public class AdLoadListener extends AdActionListener {
    public final AdLoadState state;
    public final OooOOOO_2 emitter;
    public final String positionId;

    public AdLoadListener(AdLoadState state, OooOOOO_2 emitter, String positionId) {
        this.state = state;
        this.emitter = emitter;
        this.positionId = positionId;
    }

    @Override
    public void onAdShow(final AdInfo adInfo) {
        final AdEventCallback callback = state.callback;
        if (callback != null) {
            Objects.requireNonNull(callback);
        }
    }

    @Override
    public void onHideAd(AdInfo adInfo) {
        state.loading = Boolean.FALSE;
        if (this.state.emitter != null) {
            ((o0O00O0o.OooO_2.OooO00o_2) this.state.emitter).onNext(this.state.adInfo);
            ((o0O00O0o.OooO_2.OooO00o_2) this.state.emitter).onComplete();
            this.state.emitter = null;
        } else if (this.state.attemptCount == 2) {
            AdLoadState.retryLoad(this.state);
        } else if (this.state.attemptCount == 1) {
            if (this.state.loadDisposable == null) {
                this.state.loadDisposable = OooOOO_2.OooOOo0(2000, TimeUnit.MILLISECONDS)
                        .OooOOO0(new CleanActionHandler(this), OooO0OO_2.OooO0o0, OooO0OO_2.OooO0OO_4, OooO0OO_2.OooO0Oo);
            } else if (this.state.emitter != null) {
                ((o0O00O0o.OooO_2.OooO00o_2) this.state.emitter).onNext(this.state.adInfo);
                ((o0O00O0o.OooO_2.OooO00o_2) this.state.emitter).onComplete();
                this.state.emitter = null;
            } else {
                AdLoadState.retryLoad(this.state);
            }
        }
        AdEventCallback callback = state.callback;
    }

    @Override
    public void onAdClose(AdInfo adInfo) {
        state.requested = true;
        try {
            AdEventCallback callback = state.callback;
            if (callback != null) {
                Objects.requireNonNull(callback);
            }
            LogUtils.logDebug(StringDecoder.decode("") + adInfo.getAdPositionId());
        } catch (Exception e) {

        }

    }

    @Override
    public void onAdFail(String adType, final String errorMsg) {
        LogUtils.logDebug(StringDecoder.decode("") + positionId + StringDecoder.decode("") + errorMsg + StringDecoder.decode("") + adType + StringDecoder.decode("") + state.attemptCount);
        if (this.state.attemptCount == 0) {
            this.state.attemptCount++;
        } else if (this.state.attemptCount == 1) {
            this.state.attemptCount++;
            if (!this.state.loading) {
                LogUtils.logDebug(StringDecoder.decode(""));
                AdLoadState.retryLoad(this.state);
            }
        }
        AdEventCallback callback = state.callback;
        if (callback != null) {
            callback.onAdFailed(positionId, adType, errorMsg);
        }
    }

    @Override
    public void onAdLoad(AdInfo adInfo) {
        LogUtils.logDebug(StringDecoder.decode("") + adInfo.getAdPositionId());
        ((o0O00O0o.OooO_2.OooO00o_2) emitter).onNext(adInfo);
        ((o0O00O0o.OooO_2.OooO00o_2) emitter).onComplete();

        AdEventCallback callback = state.callback;
        if (callback != null) {
            callback.onAdLoad(positionId, adInfo);
        }
    }


}
