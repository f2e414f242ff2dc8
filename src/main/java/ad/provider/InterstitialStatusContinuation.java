/*
 * Runs as a suspending block that loads an interstitial ad and yields TRUE when
 * InterstitialStatusListener reports onADReceive, or FALSE when it reports onNoAD. create copies
 * the captured ad, models and callback into a fresh instance, and invoke runs it from label 0.
 * invokeSuspend first installs the listener on a new cancellable continuation, calls loadAd and
 * suspends. On resumption, in state 1, it rethrows a failure or returns the Boolean.
 */
package ad.provider;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import ad.event.AdActionListener;
import app.util.StringDecoder;
import com.qq.e.mediation.interfaces.BaseInterstitialAd;
import com.solroto.adsdk.model.AdCodeIdModel;
import com.solroto.adsdk.model.AdInfo;
import com.solroto.adsdk.model.AdLayerModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CancellableContinuationImpl;

@DebugMetadata(c = "com.solroto.adsdk.provider.MadStrategyProvider$loadInterstitial$status$1", f = "MadStrategyProvider.kt", l = {659}, m = "invokeSuspend")
public final class InterstitialStatusContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdCodeIdModel $codeIdModel;
    public final BaseInterstitialAd $ad;
    public final AdInfo $adInfo;
    public final AdActionListener $callback;
    public final AdLayerModel $layerModel;
    // 0 means the load has not started and 1 means the block is waiting for the listener; any
    // other value is rejected.
    public int label;

    public InterstitialStatusContinuation(BaseInterstitialAd baseInterstitialAd, AdLayerModel adLayerModel, AdCodeIdModel adCodeIdModel, AdInfo adInfo, AdActionListener adActionListener, Continuation<? super InterstitialStatusContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$ad = baseInterstitialAd;
        this.$layerModel = adLayerModel;
        this.$codeIdModel = adCodeIdModel;
        this.$adInfo = adInfo;
        this.$callback = adActionListener;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InterstitialStatusContinuation(this.$ad, this.$layerModel, this.$codeIdModel, this.$adInfo, this.$callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The state-0 step only checks that the Unit result passed here is not a failure.
        return ((InterstitialStatusContinuation) (Continuation) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            BaseInterstitialAd baseInterstitialAd = this.$ad;
            AdLayerModel adLayerModel = this.$layerModel;
            AdCodeIdModel adCodeIdModel = this.$codeIdModel;
            AdInfo adInfo = this.$adInfo;
            AdActionListener adActionListener = this.$callback;
            // State 1 is recorded before loading, because the listener's resume re-enters
            // invokeSuspend and must find this label.
            this.label = 1;
            // Suspends until the listener reports whether an ad was received
            CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(this), 1);
            // Ties the wait to the caller's job, so cancelling the caller ends the wait instead of
            // leaving it open.
            cancellableContinuation.initCancellability();
            // The listener is set before loadAd so that receive or no-ad callbacks from this load
            // are not missed.
            baseInterstitialAd.setAdListener(new InterstitialStatusListener(adLayerModel, adCodeIdModel, cancellableContinuation, adInfo, adActionListener));
            baseInterstitialAd.loadAd();
            // Returns the Boolean if the listener has already resumed, or the suspension marker
            // otherwise, which is returned unchanged.
            obj = cancellableContinuation.getResult();
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i != 1) {
            // Reached only if label holds a value this block never assigns.
            throw new IllegalStateException(StringDecoder.decode(""));
        } else {
            // A failed or cancelled wait is rethrown here, and otherwise obj is the TRUE or FALSE
            // from the listener.
            ResultKt.throwOnFailure(obj);
        }
        return obj;
    }
}
