/*
 * Runs as a suspending block that loads a native express ad and returns the View it delivers, or
 * null. create copies the captured ad, models and callback into a fresh instance, invoke runs that
 * instance, and invokeSuspend is a two-state machine keyed by label. State 0 wires a
 * BannerAdListener to a new cancellable continuation, starts the load and suspends. State 1 is
 * entered when that listener resumes, and it returns the value the listener delivered.
 */
package ad.provider;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import ad.event.AdActionListener;
import app.util.StringDecoder;
import com.qq.e.mediation.interfaces.BaseNativeExpressAd;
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

@DebugMetadata(c = "com.solroto.adsdk.provider.MadStrategyProvider$loadBanner$view$1", f = "MadStrategyProvider.kt", l = {659}, m = "invokeSuspend")
public final class BannerViewContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdCodeIdModel $codeIdModel;
    public final BaseNativeExpressAd $ad;
    public final AdInfo $adInfo;
    public final AdActionListener $callback;
    public final AdLayerModel $layerModel;
    // Resume point: 0 before the load starts, 1 after suspending, and any other value is rejected.
    public int label;

    public BannerViewContinuation(BaseNativeExpressAd baseNativeExpressAd, AdCodeIdModel codeIdModel, AdInfo adInfo, AdLayerModel layerModel, AdActionListener adActionListener, Continuation<? super BannerViewContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$ad = baseNativeExpressAd;
        this.$codeIdModel = codeIdModel;
        this.$adInfo = adInfo;
        this.$layerModel = layerModel;
        this.$callback = adActionListener;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance starts with label 0, so every run begins at the load step with the same
        // captured values.
        return (Continuation<Unit>) (Continuation) new BannerViewContinuation(this.$ad, this.$codeIdModel, this.$adInfo, this.$layerModel, this.$callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unit is the starting result, and the state-0 step only checks that it is not a failure.
        return ((BannerViewContinuation) (Continuation) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            BaseNativeExpressAd baseNativeExpressAd = this.$ad;
            AdCodeIdModel adCodeIdModel = this.$codeIdModel;
            AdInfo adInfo = this.$adInfo;
            AdLayerModel adLayerModel = this.$layerModel;
            AdActionListener adActionListener = this.$callback;
            // label is advanced before the listener exists, because once the listener resumes,
            // invokeSuspend is re-entered and must find state 1.
            this.label = 1;
            // Suspends until the listener resumes with the loaded view or null
            CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(this), 1);
            // Linking the wait to the caller's job means that cancelling the caller also ends the
            // wait for the ad.
            cancellableContinuation.initCancellability();
            // The listener is installed before loadAD so that no event from this load is missed.
            baseNativeExpressAd.setAdListener(new BannerAdListener(cancellableContinuation, adCodeIdModel, adInfo, adLayerModel, adActionListener));
            baseNativeExpressAd.loadAD(1);
            // If the listener already resumed, getResult returns the value directly. Otherwise it
            // returns the suspension marker, which is passed up to the caller.
            obj = cancellableContinuation.getResult();
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i != 1) {
            // A label other than 0 or 1 means the block was resumed in a state it never sets.
            throw new IllegalStateException(StringDecoder.decode(""));
        } else {
            // Here obj is the listener's resume value: a failure, such as cancellation, is
            // rethrown, and otherwise the View or null is returned.
            ResultKt.throwOnFailure(obj);
        }
        return obj;
    }
}
