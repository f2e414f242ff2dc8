/*
 * Turns ad SDK lifecycle events for one load request into emitter signals and changes on a shared
 * AdLoadState. onAdLoad completes the Observable built by the kind 2 dispatcher with the loaded
 * ad. onHideAd clears the showing flag and then either releases an ad parked by a kind 1 subscribe
 * or schedules or starts a retry, based on attemptCount. onAdFail counts failures into the same
 * counter and retries on the second one. Success and failure are also forwarded to the state's
 * AdEventCallback when one is set.
 */
package ad.provider;

import com.solroto.adsdk.model.AdInfo;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import ad.event.AdActionListener;
import ad.event.AdEventCallback;

import app.click2.CleanActionHandler;
import app.config2.LogUtils;
import app.util.StringDecoder;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

public class AdLoadListener extends AdActionListener {
    public final AdLoadState state;
    public final ObservableEmitter emitter;
    /**
     * The position id requested; used in log text and in the callback's success and failure
     * reports.
     */
    public final String positionId;

    public AdLoadListener(AdLoadState state, ObservableEmitter emitter, String positionId) {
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
        // With loading false, the next kind 1 subscribe emits its ad immediately instead of
        // parking it.
        state.loading = Boolean.FALSE;
        if (this.state.emitter != null) {
            ((io.reactivex.ObservableEmitter) this.state.emitter).onNext(this.state.adInfo);
            ((io.reactivex.ObservableEmitter) this.state.emitter).onComplete();
            // Cleared so a later hide cannot signal an emitter that has already completed.
            this.state.emitter = null;
        } else if (this.state.attemptCount == 2) {
            AdLoadState.retryLoad(this.state);
        } else if (this.state.attemptCount == 1) {
            if (this.state.loadDisposable == null) {
                // First hide at count 1 starts a 2000 ms timer that runs CleanActionHandler with
                // this listener; a second hide while that timer exists goes to the immediate retry
                // below.
                this.state.loadDisposable = Observable.timer(2000, TimeUnit.MILLISECONDS)
                        .subscribe(new CleanActionHandler(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            } else if (this.state.emitter != null) {
                ((io.reactivex.ObservableEmitter) this.state.emitter).onNext(this.state.adInfo);
                ((io.reactivex.ObservableEmitter) this.state.emitter).onComplete();
                this.state.emitter = null;
            } else {
                AdLoadState.retryLoad(this.state);
            }
        }
        AdEventCallback callback = state.callback;
    }

    @Override
    public void onAdClose(AdInfo adInfo) {
        // Marks that the ad was closed; the flag is only set, not read, in these types.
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
        // A first failure only raises the count (0 to 1); a second (1 to 2) also retries unless an
        // ad is still showing; from 2 on the count stays unchanged.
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
        // Emits the ad and completes, so the downstream apply receives exactly this one item from
        // the load.
        LogUtils.logDebug(StringDecoder.decode("") + adInfo.getAdPositionId());
        ((io.reactivex.ObservableEmitter) emitter).onNext(adInfo);
        ((io.reactivex.ObservableEmitter) emitter).onComplete();

        AdEventCallback callback = state.callback;
        if (callback != null) {
            callback.onAdSuccess(positionId, adInfo);
        }
    }


}
