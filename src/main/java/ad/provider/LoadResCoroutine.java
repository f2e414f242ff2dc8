/*
 * Tries the code ids of one ad layer in order, using the MadStrategyProvider loader that matches
 * the layer's ad type, and stops at the first one that reports success. Any loader may suspend.
 * Before each call, the scope, the iterator and a label from 1 to 6 naming the loader are saved on
 * this object; on resume, the label restores them along with the loader's Boolean result. The
 * block returns true on the first success, and false when the list runs out or the coroutine's Job
 * is no longer active.
 */
package ad.provider;

import com.solroto.adsdk.model.AdCodeIdModel;
import com.solroto.adsdk.model.AdInfo;
import com.solroto.adsdk.model.AdLayerModel;
import com.solroto.adsdk.model.AdSize;
import com.solroto.adsdk.model.AdType;

import java.util.Iterator;

import ad.event.AdActionListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import app.util.StringDecoder;

@DebugMetadata(c = "com.solroto.adsdk.provider.MadStrategyProvider$goKt$loadRes$1", f = "MadStrategyProvider.kt", l = {118, 119, 120, 121, 122, 123}, m = "invokeSuspend")
public final class LoadResCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // A shared reference cell, so the layer is read through element each time. It must hold a
    // layer before the block runs, because label 0 reads its ad list.
    public final ObjectRef<AdLayerModel> layerModel;
    public final AdActionListener listener;
    public final AdSize size;
    public final AdInfo info;
    // Holds the CoroutineScope the block runs in. It is kept across suspensions and used after
    // every load to check the Job.
    public Object scope;
    // Holds the ad-list iterator across suspensions, so a resume continues with the next code id
    // instead of restarting the list.
    public Object iterator;
    // 0 means not started. Values 1 to 6 mean suspended in the native template, self render,
    // splash, interstitial, banner or reward loader, in that order.
    public int label;

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        LoadResCoroutine loadResCoroutine = new LoadResCoroutine(layerModel, size, listener, info, continuation);
        // The receiver argument is the CoroutineScope. It has to be stored because invokeSuspend
        // casts scope at label 0.
        loadResCoroutine.scope = obj;
        return loadResCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    public LoadResCoroutine(ObjectRef<AdLayerModel> layerModel, AdSize adSize, AdActionListener listener, AdInfo info,
            Continuation<? super LoadResCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.layerModel = layerModel;
        this.size = adSize;
        this.listener = listener;
        this.info = info;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LoadResCoroutine loadResCoroutine = new LoadResCoroutine(layerModel, size, listener, info, (Continuation) continuation);
        loadResCoroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) loadResCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineScope coroutineScope;
        Iterator it;
        // On resumption, handle the suspended loader's result before trying the next code id
        resume: {
            boolean condition;
            switch (this.label) {
                case 0:
                    // First run: take a fresh iterator over the layer's ad list and jump straight
                    // into the loop, skipping the result check because no loader has run yet.
                    ResultKt.throwOnFailure(obj);
                    coroutineScope = (CoroutineScope) this.scope;
                    it = ((AdLayerModel) layerModel.element).getAd_list().iterator();
                    break resume;
                // Labels 1 to 6 all restore the same state; only the loader they came from
                // differs. throwOnFailure rethrows a loader's exception, so a failed load ends the
                // whole block rather than moving on to the next code id.
                case 1:
                    it = (Iterator) this.iterator;
                    coroutineScope = (CoroutineScope) this.scope;
                    ResultKt.throwOnFailure(obj);
                    condition = (Boolean) obj;
                    break;
                case 2:
                    it = (Iterator) this.iterator;
                    coroutineScope = (CoroutineScope) this.scope;
                    ResultKt.throwOnFailure(obj);
                    condition = (Boolean) obj;
                    break;
                case 3:
                    it = (Iterator) this.iterator;
                    coroutineScope = (CoroutineScope) this.scope;
                    ResultKt.throwOnFailure(obj);
                    condition = (Boolean) obj;
                    break;
                case 4:
                    it = (Iterator) this.iterator;
                    coroutineScope = (CoroutineScope) this.scope;
                    ResultKt.throwOnFailure(obj);
                    condition = (Boolean) obj;
                    break;
                case 5:
                    it = (Iterator) this.iterator;
                    coroutineScope = (CoroutineScope) this.scope;
                    ResultKt.throwOnFailure(obj);
                    condition = (Boolean) obj;
                    break;
                case 6:
                    it = (Iterator) this.iterator;
                    coroutineScope = (CoroutineScope) this.scope;
                    ResultKt.throwOnFailure(obj);
                    condition = (Boolean) obj;
                    break;
                // A label outside 0 to 6 means the object was resumed in an invalid state.
                default:
                    throw new IllegalStateException(StringDecoder.decode(""));
            }

            // The Job is checked before the result. If the coroutine is no longer active, false is
            // returned even when the loader succeeded; a missing Job counts as active.
            Job job = coroutineScope.getCoroutineContext().get(Job.Key);
            if (job == null || job.isActive()) {
                if (condition) {
                    // A success while active returns true, and the remaining code ids are never
                    // tried. A false result leaves the labelled block and enters the loop for the
                    // next code id.
                    return true;
                }
            } else {
                return false;
            }
        }
        // Each pass handles one code id. For example, with three ids where the first fails and the
        // second succeeds, pass 1 gets false and continues, pass 2 gets true and returns, and the
        // third is never loaded.
        while (true) {
            if (!it.hasNext()) {
                // Running out of ids, including an empty list, gives false.
                return false;
            }
            AdCodeIdModel adCodeIdModel = (AdCodeIdModel) it.next();
            // The ad type is read from the shared reference on every pass, so whatever layer it
            // holds at that moment decides the loader.
            AdType ad_type = ((AdLayerModel) layerModel.element).getAd_type();
            boolean condition;
            switch (ad_type) {
                // Only this loader receives the requested size; the other five take the layer,
                // code id, listener and info.
                case NATIVE_TEMPLATE: {
                    MadStrategyProvider madStrategyProvider = MadStrategyProvider.INSTANCE;
                    AdLayerModel layerModel = (AdLayerModel) this.layerModel.element;
                    AdSize adSize = size;
                    AdActionListener adActionListener = listener;
                    AdInfo adInfo = info;
                    // Scope, iterator and label are stored before the call because the loader may
                    // return the suspension marker and later resume this object through the switch
                    // above.
                    this.scope = coroutineScope;
                    this.iterator = it;
                    this.label = 1;

                    Object loadNativeExpressAdResult = MadStrategyProvider.loadNativeExpressAd(
                            madStrategyProvider, layerModel, adCodeIdModel, adSize, adActionListener, adInfo, this
                    );

                    // On suspension the marker is passed up unchanged; the loader's Boolean later
                    // arrives as obj with label 1.
                    if (loadNativeExpressAdResult == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    condition = (Boolean) loadNativeExpressAdResult;
                    break;
                }
                case SELF_RENDER: {
                    MadStrategyProvider madStrategyProvider2 = MadStrategyProvider.INSTANCE;
                    AdLayerModel layerModel2 = (AdLayerModel) this.layerModel.element;
                    AdActionListener adActionListener2 = listener;
                    AdInfo adInfo4 = info;
                    this.scope = coroutineScope;
                    this.iterator = it;
                    this.label = 2;

                    Object loadSelfRenderAdResult = MadStrategyProvider.loadSelfRenderAd(
                            madStrategyProvider2, layerModel2, adCodeIdModel, adActionListener2, adInfo4, this
                    );

                    if (loadSelfRenderAdResult == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    condition = (Boolean) loadSelfRenderAdResult;
                    break;
                }
                case SPLASH: {
                    MadStrategyProvider madStrategyProvider3 = MadStrategyProvider.INSTANCE;
                    AdLayerModel layerModel3 = (AdLayerModel) this.layerModel.element;
                    AdActionListener adActionListener3 = listener;
                    AdInfo adInfo5 = info;
                    this.scope = coroutineScope;
                    this.iterator = it;
                    this.label = 3;

                    Object loadSplashAdResult = MadStrategyProvider.loadSplashAd(
                            madStrategyProvider3, layerModel3, adCodeIdModel, adActionListener3, adInfo5, this
                    );

                    if (loadSplashAdResult == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    condition = (Boolean) loadSplashAdResult;
                    break;
                }
                case INTERACTION: {
                    MadStrategyProvider madStrategyProvider4 = MadStrategyProvider.INSTANCE;
                    AdLayerModel layerModel4 = (AdLayerModel) this.layerModel.element;
                    AdActionListener adActionListener4 = listener;
                    AdInfo adInfo6 = info;
                    this.scope = coroutineScope;
                    this.iterator = it;
                    this.label = 4;

                    Object loadInterstitialAdResult = MadStrategyProvider.loadInterstitialAd(
                            madStrategyProvider4, layerModel4, adCodeIdModel, adActionListener4, adInfo6, this
                    );

                    if (loadInterstitialAdResult == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    condition = (Boolean) loadInterstitialAdResult;
                    break;
                }
                case BANNER: {
                    MadStrategyProvider madStrategyProvider5 = MadStrategyProvider.INSTANCE;
                    AdLayerModel layerModel5 = (AdLayerModel) this.layerModel.element;
                    AdActionListener adActionListener5 = listener;
                    AdInfo adInfo7 = info;
                    this.scope = coroutineScope;
                    this.iterator = it;
                    this.label = 5;

                    Object loadBannerResult = MadStrategyProvider.loadBanner(
                            madStrategyProvider5, layerModel5, adCodeIdModel, adActionListener5, adInfo7, this
                    );

                    if (loadBannerResult == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    condition = (Boolean) loadBannerResult;
                    break;
                }
                case REWARD_VIDEO: {
                    MadStrategyProvider madStrategyProvider6 = MadStrategyProvider.INSTANCE;
                    AdLayerModel layerModel6 = (AdLayerModel) this.layerModel.element;
                    AdActionListener adActionListener6 = listener;
                    AdInfo adInfo8 = info;
                    this.scope = coroutineScope;
                    this.iterator = it;
                    this.label = 6;

                    Object loadRewardAdResult = MadStrategyProvider.loadRewardAd(
                            madStrategyProvider6, layerModel6, adCodeIdModel, adActionListener6, adInfo8, this
                    );

                    if (loadRewardAdResult == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    condition = (Boolean) loadRewardAdResult;
                    break;
                }
                // An ad type with no loader counts as a failed attempt, so the loop moves to the
                // next code id without suspending.
                default:
                    condition = false;
                    break;
            }

            // The same cancellation check as after a resume, applied when the loader returned its
            // result without suspending.
            Job job2 = coroutineScope.getCoroutineContext().get(Job.Key);
            if (job2 == null || job2.isActive()) {
                if (condition) {
                    return true;
                }
            } else {
                // With the Job inactive the block stops at once with false, leaving any remaining
                // code ids untried.
                return false;
            }
        }
    }
}
