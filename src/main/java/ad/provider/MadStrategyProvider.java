/*
 * Picks an ad-network adapter for a placement and runs its load inside Kotlin coroutines.
 * loadAdSuspend drives a request: it checks the global switch, serves a fresh cached AdInfo when
 * allowed, and otherwise resolves an AdLayerModel from the in-memory layer map, MMKV JSON or a
 * one-entry stub. It then runs LoadResCoroutine under the layer's overall timeout; FALSE becomes
 * AD_LOAD_EMPTY, and a null or thrown result becomes AD_REQUEST_TIME_OUT. Six static load* helpers
 * each build one adapter for an AdCodeIdModel, wait up to getSource_timeout for a status
 * coroutine, and on success fill AdInfo and call onAdLoad. requestAd, loadAd and preloadAd only
 * launch coroutines on the shared scope.
 */
package ad.provider;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

import ad.adapter.ToutiaoNativeExpressAdapter;
import ad.adapter.ToutiaoNativeExpressListAdapter;

import ad.adapter2.BannerAdapter;
import ad.adapter2.NativeExpressAdWrapper;
import ad.adapter2.RewardVideoAdapter;
import ad.adapter2.SplashAdapter;
import ad.adapter.ToutiaoFullScreenVideoAdapter;

import ad.event.AdActionListener;

import ad.interstitial.TimedCheckTask;

import ad.kuaishou.reward.ConnectivityHelper;
import ad.kuaishou.reward.KsInterstitialAdapter;
import ad.kuaishou.reward.KsNativeExpressAd;
import ad.kuaishou.reward.KsNativeExpressAd2;
import ad.kuaishou.reward.KsRewardAd;

import ad.adapter.RewardVideoAd2;

import ad.adapter.SplashAd2;

import ads.nativeexpress.BannerExpressAd;
import ads.nativeexpress.FeedExpressAd;
import ad.adapter2.InterstitialAdWrapper;
import ads.nativeexpress.RewardVideoAdapterApp;
import ads.nativeexpress.SplashAdWrapper;

import analytics.StatisticsManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.View;

import app.ads.util.AdUtils;

import app.ads.wrapper.GdtBannerAd;
import app.ads.wrapper.GdtInterstitialAd;
import app.ads.wrapper.GdtNativeExpressAd;
import app.ads.wrapper.GdtRewardAd;
import app.ads.wrapper.GdtSplashAd;
import ad.adapter2.NativeUnifiedAdImpl;

import app.config2.ActivityHelper;
import app.config2.ApplicationHolder;
import app.config2.KvStore;
import app.config2.LogUtils;

import app.net.TrackHelper;

import app.text.TextBuilder;

import app.util.StringDecoder;

import cn.solroto.api.model.TrackEventParam;
import cn.solroto.config.ConfigManager;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.mediation.interfaces.BaseInterstitialAd;
import com.qq.e.mediation.interfaces.BaseNativeExpressAd;
import com.qq.e.mediation.interfaces.BaseRewardAd;
import com.qq.e.mediation.interfaces.BaseSplashAd;
import com.solroto.adsdk.model.AdCodeIdModel;
import com.solroto.adsdk.model.AdInfo;
import com.solroto.adsdk.model.AdLayerModel;
import com.solroto.adsdk.model.AdSize;
import com.solroto.adsdk.model.AdType;
import com.solroto.adsdk.model.ErrorCode;
import com.tencent.mmkv.MMKV;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.TimeoutKt;

/**
 * 核心广告调度与策略加载器 (Ad SDK Core Scheduler & Provider)
 * 管理广告预加载、广告请求、以及底层 SDK 适配器实例化
 */
public final class MadStrategyProvider {

    /**
     * The single shared instance: loadAd forwards to it, and the static load* helpers take a
     * provider argument that must not be null, because each one calls requireNonNull on it first.
     */
    public static final MadStrategyProvider INSTANCE = new MadStrategyProvider();

    /**
     * Every launch in requestAd and preloadAd uses this one scope. It is built from
     * MainDispatcherLoader.dispatcher, so launched coroutines start on that dispatcher unless they
     * switch. CoroutineScope() supplies the scope's own Job, and nothing in this class ever
     * cancels it.
     */
    public static final CoroutineScope scope;

    static {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        scope = CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher);
    }

    /**
     * Banner load for one source. It needs a top Activity and returns FALSE without one. It builds
     * one BaseNativeExpressAd for the union, then waits up to getSource_timeout ms for
     * BannerViewContinuation to yield a View. A non-null View is written into adInfo with the
     * union and code id, onAdLoad fires, and TRUE is returned. A null View or a caught exception
     * returns FALSE. The caller may get COROUTINE_SUSPENDED instead, and the label-1 branch
     * finishes when this continuation comes back.
     */
    public static final Object loadBanner(MadStrategyProvider provider, AdLayerModel adLayerModel,
            AdCodeIdModel adCodeIdModel, AdActionListener adActionListener, AdInfo adInfo, Continuation continuation) {
        Objects.requireNonNull(provider);
        LoadBannerContinuation bKtContinuation;
        l1: {
            // The caller's continuation is reused only when it is this method's own type and
            // carries the resume flag in its top bit. Subtracting Integer.MIN_VALUE clears that
            // bit and leaves the plain label, so 0x80000001 (-2147483647) becomes 1. Any other
            // continuation belongs to the outer caller, so a new LoadBannerContinuation wraps it
            // and later completes it.
            if (continuation instanceof LoadBannerContinuation) {
                bKtContinuation = (LoadBannerContinuation) continuation;
                int i = bKtContinuation.resultLabel;
                if ((i & 0x80000000) != 0) {
                    bKtContinuation.resultLabel = i - Integer.MIN_VALUE;
                    break l1;
                }
            }
            bKtContinuation = new LoadBannerContinuation(provider, continuation);
        }
        // savedObject carries whatever value the suspended call resumed with. throwOnFailure
        // rethrows it if it wraps a failure, which is why it runs before anything reads the value.
        Object result = bKtContinuation.savedObject;
        Object returnValue = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = bKtContinuation.resultLabel;
        // view stays null unless the cast after the timeout call succeeds. Every failure branch
        // relies on this null to end in FALSE instead of reporting a load.
        View view = null;
        AdInfo info;
        AdActionListener listener;
        AdCodeIdModel codeIdModel;
        l2: {
            AdLayerModel layerModel;
            l3: {
                l4: {
                    Exception e;
                    // Label 0 is the first entry and label 1 is the resume after withTimeoutOrNull
                    // suspended. Any other value means the continuation is in a state this method
                    // never writes, so it throws IllegalStateException.
                    if (i != 0) {
                        if (i != 1) {
                            String message = StringDecoder.decode("");
                            throw new IllegalStateException(message);
                        }
                        // 协程恢复：取回挂起前保存的参数
                        info = (AdInfo) bKtContinuation.savedFourth;
                        // The saved fields are read back by position: savedFirst is the code-id
                        // model, savedSecond the layer, savedThird the listener and savedFourth
                        // the AdInfo. These must match the stores made before suspension, or the
                        // casts fail on resume.
                        listener = (AdActionListener) bKtContinuation.savedThird;
                        codeIdModel = (AdCodeIdModel) bKtContinuation.savedFirst;
                        layerModel = (AdLayerModel) bKtContinuation.savedSecond;
                        try {
                            // An exception carried into the resume jumps past the View cast to the
                            // logging step. view stays null and the method returns FALSE rather
                            // than throwing to its caller.
                            ResultKt.throwOnFailure(result);
                        } catch (Exception e1) {
                            e = e1;
                            break l4;
                        }
                    } else {
                        ResultKt.throwOnFailure(result);
                        // The top Activity supplies the string resources and is the adapter's
                        // context. Without one the banner is dropped with FALSE before any
                        // logging, so such a skip leaves no trace in the debug log.
                        Activity activity = ActivityHelper.getTopActivity();
                        if (activity == null) {
                            return Boolean.FALSE;
                        }
                        String union = adCodeIdModel.getUnion();
                        String codeId = adCodeIdModel.getCode_id();
                        StringDecoder.decode("");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(union, StringDecoder.decode(""));
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(codeId, StringDecoder.decode(""));
                        BaseNativeExpressAd ad;
                        // The hashCode switch only narrows the union to one candidate branch; the
                        // equals test inside each branch confirms it. A union that merely shares a
                        // hash therefore still ends with ad = null. Each branch reads a different
                        // string resource for the appName argument and passes an empty last
                        // argument.
                        switch (union.hashCode()) {
                            case -1378108603:
                                {
                                    if (!union.equals(StringDecoder.decode(""))) {
                                        ad = null;
                                        break;
                                    }
                                    // Every banner adapter gets the same fixed ADSize(-1, -2).
                                    // Only the native-express path builds its ADSize from the
                                    // caller's AdSize.
                                    ADSize sizeBean = new ADSize(-1, -2);
                                    String appName = activity.getString(2131755008);
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appName, StringDecoder.decode(""));
                                    ad = new ToutiaoNativeExpressAdapter(activity, sizeBean, appName, codeId, "");
                                    break;
                                }
                            // the union names are hidden (decode returns its empty argument), so the union the code compares
                            // has hash 0: the built-in layer's union goes to the GDT wrapper, as in each switch below
                            case 0:
                            case 110546420:
                                {
                                    if (!union.equals(StringDecoder.decode(""))) {
                                        ad = null;
                                        break;
                                    }
                                    ADSize sizeBean = new ADSize(-1, -2);
                                    String appName = activity.getString(2131755017);
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appName, StringDecoder.decode(""));
                                    ad = new GdtBannerAd(activity, sizeBean, appName, codeId, "");
                                    break;
                                }
                            case 1080628670:
                                {
                                    if (!union.equals(StringDecoder.decode(""))) {
                                        ad = null;
                                        break;
                                    }
                                    ADSize sizeBean = new ADSize(-1, -2);
                                    String appName = activity.getString(2131755020);
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appName, StringDecoder.decode(""));
                                    ad = new BannerAdapter(activity, sizeBean, appName, codeId, "");
                                    break;
                                }
                            case 1138387213:
                                {
                                    if (!union.equals(StringDecoder.decode(""))) {
                                        ad = null;
                                        break;
                                    }
                                    ADSize sizeBean = new ADSize(-1, -2);
                                    String appName = activity.getString(2131755014);
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appName, StringDecoder.decode(""));
                                    ad = new KsNativeExpressAd(activity, sizeBean, appName, codeId, "");
                                    break;
                                }
                            case 1732951811:
                                {
                                    if (!union.equals(StringDecoder.decode(""))) {
                                        ad = null;
                                        break;
                                    }
                                    ADSize sizeBean = new ADSize(-1, -2);
                                    String appName = activity.getString(2131755012);
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appName, StringDecoder.decode(""));
                                    ad = new BannerExpressAd(activity, sizeBean, appName, codeId, "");
                                    break;
                                }
                            default:
                                ad = null;
                                break;
                        }
                        // An unknown union, or one that failed its equals test, ends here. The
                        // position id and union are logged and FALSE is returned before any
                        // continuation field is written, so no resume can follow.
                        if (ad == null) {
                            LogUtils.logDebug(StringDecoder.decode("") + adLayerModel.getAdPositionId()
                                    + StringDecoder.decode("") + adCodeIdModel.getUnion());
                            return Boolean.FALSE;
                        }
                        try {
                            // getSource_timeout bounds this single source. If
                            // BannerViewContinuation does not finish in time, withTimeoutOrNull
                            // returns null. That null becomes the null-view FALSE result, without
                            // an exception.
                            long sourceTimeout = adLayerModel.getSource_timeout();
                            BannerViewContinuation bannerViewContinuation = new BannerViewContinuation(ad,
                                    adCodeIdModel, adInfo, adLayerModel, adActionListener, null);
                            // Each argument is copied both into a local and into the continuation.
                            // On resume the method rebuilds these locals only from the saved
                            // fields; the parameters it is re-entered with are not read again.
                            layerModel = adLayerModel;
                            bKtContinuation.savedSecond = adLayerModel;
                            codeIdModel = adCodeIdModel;
                            bKtContinuation.savedFirst = adCodeIdModel;
                            listener = adActionListener;
                            bKtContinuation.savedThird = adActionListener;
                            info = adInfo;
                            bKtContinuation.savedFourth = adInfo;
                            // Setting label 1 before the call is what sends a later re-entry to
                            // the resume branch instead of building a second adapter.
                            bKtContinuation.resultLabel = 1;
                            result = TimeoutKt.withTimeoutOrNull(sourceTimeout, bannerViewContinuation, bKtContinuation);
                        } catch (Exception e1) {
                            // If building the status coroutine or starting the timeout throws, the
                            // locals are taken from the parameters here. This gives the failure
                            // log a layer and code-id model to print.
                            layerModel = adLayerModel;
                            codeIdModel = adCodeIdModel;
                            listener = adActionListener;
                            info = adInfo;
                            break l3;
                        }
                        // COROUTINE_SUSPENDED means the timeout block has not finished yet.
                        // Returning it hands control back to the caller, and the label-1 branch
                        // completes the result later.
                        if (result == returnValue) {
                            return returnValue;
                        }
                    }
                    try {
                        // A non-View result throws ClassCastException and goes to the failure log.
                        // A null View passes the cast, and break l2 skips the log, so a timeout
                        // returns FALSE without a log line.
                        view = (View) result;
                        break l2;
                    } catch (Exception e1) {
                        e = e1;
                    }
                }
            }
            // Reached for any caught exception: a failed resume, a throw while starting the
            // timeout, or a non-View result. It logs position id, union and code id.
            LogUtils.logDebug(StringDecoder.decode("") + layerModel.getAdPositionId()
                    + StringDecoder.decode("") + codeIdModel.getUnion() + "/"
                    + codeIdModel.getCode_id());
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // Only a non-null View counts as loaded. AdInfo gets the union, code id and view before
        // onAdLoad fires, so the listener receives a filled object.
        if (view != null) {
            info.setUnion(codeIdModel.getUnion());
            info.setCodeId(codeIdModel.getCode_id());
            info.setView(view);
            listener.onAdLoad(info);
            returnValue = Boolean.TRUE;
        } else {
            returnValue = Boolean.FALSE;
        }
        return returnValue;
    }

    /**
     * Interstitial load for one source. It follows loadBanner but keeps the adapter instead of a
     * View. It logs the request, needs a top Activity, builds a BaseInterstitialAd for the union,
     * and waits up to getSource_timeout ms for InterstitialStatusContinuation to yield a Boolean.
     * TRUE stores the adapter through setInterstitialAdapter and fires onAdLoad. FALSE, a timeout
     * or an exception returns FALSE.
     */
    public static final Object loadInterstitialAd(MadStrategyProvider provider, AdLayerModel adLayerModel,
            AdCodeIdModel adCodeIdModel, AdActionListener adActionListener, AdInfo adInfo, Continuation continuation) {
        Objects.requireNonNull(provider);
        LoadInterstitialContinuation bKtContinuation;
        l1: {
            // Same resume-flag test as the banner path, on this method's own continuation type.
            // The top bit marks a resume and is cleared before label is read.
            if (continuation instanceof LoadInterstitialContinuation) {
                bKtContinuation = (LoadInterstitialContinuation) continuation;
                int i = bKtContinuation.label;
                if ((i & 0x80000000) != 0) {
                    bKtContinuation.label = i - Integer.MIN_VALUE;
                    break l1;
                }
            }
            bKtContinuation = new LoadInterstitialContinuation(provider, continuation);
        }
        Object result = bKtContinuation.result;
        Object returnValue = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = bKtContinuation.label;
        BaseInterstitialAd ad;
        AdActionListener listener;
        AdCodeIdModel codeIdModel;
        AdInfo info;
        boolean isSuccess;
        l2: {
            AdLayerModel layerModel;
            Exception e;
            l3: {
                l4: {
                    l5: {
                        if (i == 0) {
                            ResultKt.throwOnFailure(result);
                            // Position, ad type, union and code id are logged before any check. A
                            // request later dropped for lack of an Activity therefore still leaves
                            // this debug line.
                            LogUtils.logDebug(StringDecoder.decode("")
                                    + adLayerModel.getAdPositionId() + "/" + adLayerModel.getAd_type() + "/"
                                    + adCodeIdModel.getUnion() + "/" + adCodeIdModel.getCode_id());
                            Activity activity = ActivityHelper.getTopActivity();
                            if (activity == null) {
                                return Boolean.FALSE;
                            }
                            String union = adCodeIdModel.getUnion();
                            String codeId = adCodeIdModel.getCode_id();
                            StringDecoder.decode("");
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(union, StringDecoder.decode(""));
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(codeId, StringDecoder.decode(""));
                            // Each union maps to a different interstitial-capable adapter, from
                            // full-screen video to plain interstitial classes. All are typed as
                            // BaseInterstitialAd so the success step can store any of them.
                            switch (union.hashCode()) {
                                case -1378108603:
                                    if (!union.equals(StringDecoder.decode(""))) {
                                        ad = null;
                                        break;
                                    }
                                    ad = new TimedCheckTask(activity, activity.getString(2131755008), codeId, "");
                                    break;
                                case 0:
                                case 110546420:
                                    {
                                        if (!union.equals(StringDecoder.decode(""))) {
                                            ad = null;
                                            break;
                                        }
                                        String appName = activity.getString(2131755017);
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appName, StringDecoder.decode(""));
                                        ad = new GdtInterstitialAd(activity, appName, codeId, "");
                                        break;
                                    }
                                case 1080628670:
                                    {
                                        if (!union.equals(StringDecoder.decode(""))) {
                                            ad = null;
                                            break;
                                        }
                                        String appName = activity.getString(2131755020);
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appName, StringDecoder.decode(""));
                                        ad = new ToutiaoFullScreenVideoAdapter(activity, appName, codeId, "");
                                        break;
                                    }
                                case 1138387213:
                                    {
                                        if (!union.equals(StringDecoder.decode(""))) {
                                            ad = null;
                                            break;
                                        }
                                        String appName = activity.getString(2131755014);
                                        ad = new KsInterstitialAdapter(activity, appName, codeId, "");
                                        break;
                                    }
                                case 1732951811:
                                    {
                                        if (!union.equals(StringDecoder.decode(""))) {
                                            ad = null;
                                            break;
                                        }
                                        String appName = activity.getString(2131755012);
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appName, StringDecoder.decode(""));
                                        ad = new InterstitialAdWrapper(activity, appName, codeId, "");
                                        break;
                                    }
                                default:
                                    ad = null;
                                    break;
                            }
                            // An unmatched union logs and returns FALSE before any saving. No
                            // adapter exists, and the continuation label stays 0.
                            if (ad == null) {
                                LogUtils.logDebug(StringDecoder.decode("") + adLayerModel.getAdPositionId()
                                        + StringDecoder.decode("") + adCodeIdModel.getUnion());
                                return Boolean.FALSE;
                            }
                            // The nested labels record how far the saving steps got before a
                            // throw. Leaving l9 assigns codeIdModel, leaving l8 assigns listener
                            // and info, and leaving l7 jumps to the log. Every local the log and
                            // final step read is therefore assigned on every path.
                            l7: {
                                l8: {
                                    l9: {
                                        long sourceTimeout;
                                        InterstitialStatusContinuation interstitialStatusContinuation;
                                        try {
                                            sourceTimeout = adLayerModel.getSource_timeout();
                                            interstitialStatusContinuation = new InterstitialStatusContinuation(ad,
                                                    adLayerModel, adCodeIdModel, adInfo, adActionListener, null);
                                            layerModel = adLayerModel;
                                            bKtContinuation.savedLayerModel = adLayerModel;
                                            codeIdModel = adCodeIdModel;
                                        } catch (Exception e1) {
                                            e = e1;
                                            layerModel = adLayerModel;
                                            break l9;
                                        }
                                        try {
                                            // savedAdPositionId stores the AdCodeIdModel and
                                            // savedCodeIdModel stores the listener. The resume
                                            // branch casts them back under those same fields, so
                                            // both sides must change together.
                                            bKtContinuation.savedAdPositionId = adCodeIdModel;
                                            listener = adActionListener;
                                        } catch (Exception e1) {
                                            e = e1;
                                            break l9;
                                        }
                                        try {
                                            bKtContinuation.savedCodeIdModel = adActionListener;
                                            info = adInfo;
                                        } catch (Exception e1) {
                                            e = e1;
                                            break l8;
                                        }
                                        try {
                                            bKtContinuation.savedInfo = adInfo;
                                            // The adapter is saved as well, because on success the
                                            // resumed branch must pass this same instance to
                                            // setInterstitialAdapter. A new one would not hold the
                                            // loaded ad.
                                            bKtContinuation.savedOwnerRequest = ad;
                                            bKtContinuation.label = 1;
                                            result = TimeoutKt.withTimeoutOrNull(sourceTimeout,
                                                    interstitialStatusContinuation, bKtContinuation);
                                        } catch (Exception e1) {
                                            e = e1;
                                            break l7;
                                        }
                                        // A suspended timeout call returns the marker at once;
                                        // after the resume, control arrives at the Boolean cast
                                        // through the label-1 branch.
                                        if (result == returnValue) {
                                            return returnValue;
                                        }
                                        break l5;
                                    }
                                    codeIdModel = adCodeIdModel;
                                }
                                listener = adActionListener;
                                info = adInfo;
                            }
                            break l3;
                        }
                        // Only label 1 is a valid resume here. Any other non-zero label throws
                        // instead of reading saved fields that were never written.
                        if (i != 1) {
                            String message = StringDecoder.decode("");
                            throw new IllegalStateException(message);
                        }
                        // 协程恢复：取回挂起前保存的参数
                        ad = (BaseInterstitialAd) bKtContinuation.savedOwnerRequest;
                        // The resume restores all five saved values, including the adapter cast
                        // back to BaseInterstitialAd, before checking the resumed value for
                        // failure.
                        info = (AdInfo) bKtContinuation.savedInfo;
                        listener = (AdActionListener) bKtContinuation.savedCodeIdModel;
                        codeIdModel = (AdCodeIdModel) bKtContinuation.savedAdPositionId;
                        layerModel = (AdLayerModel) bKtContinuation.savedLayerModel;
                        try {
                            ResultKt.throwOnFailure(result);
                        } catch (Exception e1) {
                            e = e1;
                            break l4;
                        }
                    }
                    try {
                        // withTimeoutOrNull returns null on timeout. Unboxing null into the
                        // boolean throws, and the catch sends that case to the failure log with
                        // isSuccess false, like any thrown load.
                        isSuccess = (Boolean) result;
                        break l2;
                    } catch (Exception e1) {
                        e = e1;
                    }
                }
            }
            // The failure path writes the exception to android.util.Log and the position, union
            // and code id to LogUtils, then forces isSuccess to false.
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            LogUtils.logDebug(StringDecoder.decode("") + layerModel.getAdPositionId()
                    + StringDecoder.decode("") + codeIdModel.getUnion() + "/"
                    + codeIdModel.getCode_id());
            StringDecoder.decode("");
            StringDecoder.decode("");
            isSuccess = false;
        }
        // On success AdInfo carries the interstitial adapter itself, not a view. It is set before
        // onAdLoad so the listener receives it.
        if (isSuccess) {
            info.setUnion(codeIdModel.getUnion());
            info.setCodeId(codeIdModel.getCode_id());
            info.setInterstitialAdapter(ad);
            listener.onAdLoad(info);
            returnValue = Boolean.TRUE;
        } else {
            returnValue = Boolean.FALSE;
        }
        return returnValue;
    }

    /**
     * Native-express load for one source. Unlike banner, the size comes from the caller's AdSize.
     * The context falls back to the application context when no Activity is on top, so this path
     * never returns early for a missing Activity. LoadNativeTemplateStatus must yield a View
     * within getSource_timeout. The View goes into AdInfo and onAdLoad fires; otherwise FALSE.
     */
    public static final Object loadNativeExpressAd(MadStrategyProvider provider, AdLayerModel adLayerModel,
            AdCodeIdModel adCodeIdModel, AdSize adSize, AdActionListener adActionListener, AdInfo adInfo,
            Continuation continuation) {
        Objects.requireNonNull(provider);
        LoadNativeTemplateContinuation bKtContinuation;
        l1: {
            // Resume-flag test on LoadNativeTemplateContinuation. It is reused only when the top
            // bit shows it came back from the suspended timeout call.
            if (continuation instanceof LoadNativeTemplateContinuation) {
                bKtContinuation = (LoadNativeTemplateContinuation) continuation;
                int i = bKtContinuation.label;
                if ((i & 0x80000000) != 0) {
                    bKtContinuation.label = i - Integer.MIN_VALUE;
                    break l1;
                }
            }
            bKtContinuation = new LoadNativeTemplateContinuation(provider, continuation);
        }
        Object result = bKtContinuation.result;
        Object returnValue = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = bKtContinuation.label;
        View view = null;
        AdActionListener listener;
        AdCodeIdModel codeIdModel;
        AdInfo info;
        l2: {
            AdLayerModel layerModel;
            Exception e;
            l3: {
                l4: {
                    l5: {
                        if (i == 0) {
                            ResultKt.throwOnFailure(result);
                            Context context = ActivityHelper.getTopActivity();
                            // The ApplicationHolder context lets this path run with no Activity on
                            // top. The check after it throws only if that holder also returns
                            // null.
                            Context adContext = context == null ? ApplicationHolder.getContext() : context;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(adContext, StringDecoder.decode(""));
                            String union = adCodeIdModel.getUnion();
                            String codeId = adCodeIdModel.getCode_id();
                            StringDecoder.decode("");
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(union, StringDecoder.decode(""));
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(codeId, StringDecoder.decode(""));
                            // adSize is checked because every branch reads its width and height
                            // unchanged. An AdSize of 360 by 0 becomes ADSize(360, 0) with no
                            // clamping or defaults.
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adSize, StringDecoder.decode(""));
                            BaseNativeExpressAd ad;
                            switch (union.hashCode()) {
                                case -1378108603:
                                    {
                                        if (!union.equals(StringDecoder.decode(""))) {
                                            ad = null;
                                            break;
                                        }
                                        int width = adSize.getWidth();
                                        int height = adSize.getHeight();
                                        ADSize sizeBean = new ADSize(width, height);
                                        String appName = adContext.getString(2131755008);
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appName, StringDecoder.decode(""));
                                        ad = new ToutiaoNativeExpressListAdapter(adContext, sizeBean, appName, codeId, "");
                                        break;
                                    }
                                case 0:
                                case 110546420:
                                    {
                                        if (!union.equals(StringDecoder.decode(""))) {
                                            ad = null;
                                            break;
                                        }
                                        int width = adSize.getWidth();
                                        int height = adSize.getHeight();
                                        ADSize sizeBean = new ADSize(width, height);
                                        String appName = adContext.getString(2131755017);
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appName, StringDecoder.decode(""));
                                        ad = new GdtNativeExpressAd(adContext, sizeBean, appName, codeId, "");
                                        break;
                                    }
                                case 1080628670:
                                    {
                                        if (!union.equals(StringDecoder.decode(""))) {
                                            ad = null;
                                            break;
                                        }
                                        int width = adSize.getWidth();
                                        int height = adSize.getHeight();
                                        ADSize sizeBean = new ADSize(width, height);
                                        String appName = adContext.getString(2131755020);
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appName, StringDecoder.decode(""));
                                        ad = new NativeExpressAdWrapper(adContext, sizeBean, appName, codeId, "");
                                        break;
                                    }
                                case 1138387213:
                                    {
                                        if (!union.equals(StringDecoder.decode(""))) {
                                            ad = null;
                                            break;
                                        }
                                        int width = adSize.getWidth();
                                        int height = adSize.getHeight();
                                        ADSize sizeBean = new ADSize(width, height);
                                        String appName = adContext.getString(2131755014);
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appName, StringDecoder.decode(""));
                                        ad = new KsNativeExpressAd2(adContext, sizeBean, appName, codeId, "");
                                        break;
                                    }
                                case 1732951811:
                                    {
                                        if (!union.equals(StringDecoder.decode(""))) {
                                            ad = null;
                                            break;
                                        }
                                        int width = adSize.getWidth();
                                        int height = adSize.getHeight();
                                        ADSize sizeBean = new ADSize(width, height);
                                        String appName = adContext.getString(2131755012);
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appName, StringDecoder.decode(""));
                                        ad = new FeedExpressAd(adContext, sizeBean, appName, codeId, "");
                                        break;
                                    }
                                default:
                                    ad = null;
                                    break;
                            }
                            // An unmatched union is logged and returns FALSE with the continuation
                            // label still 0.
                            if (ad == null) {
                                LogUtils.logDebug(StringDecoder.decode("") + adLayerModel.getAdPositionId()
                                        + StringDecoder.decode("") + adCodeIdModel.getUnion());
                                return Boolean.FALSE;
                            }
                            // Two nested labels here instead of three. A throw while saving leaves
                            // l8 or l7 after codeIdModel, listener and info have been assigned. A
                            // throw from withTimeoutOrNull goes straight to l3 with all of them
                            // already set.
                            l7: {
                                l8: {
                                    long sourceTimeout;
                                    LoadNativeTemplateStatus statusCoroutine;
                                    try {
                                        sourceTimeout = adLayerModel.getSource_timeout();
                                        statusCoroutine = new LoadNativeTemplateStatus(ad, adInfo, adLayerModel,
                                                adCodeIdModel, adActionListener, null);
                                        layerModel = adLayerModel;
                                        bKtContinuation.savedLayerModel = adLayerModel;
                                        codeIdModel = adCodeIdModel;
                                    } catch (Exception e1) {
                                        e = e1;
                                        layerModel = adLayerModel;
                                        break l8;
                                    }
                                    try {
                                        bKtContinuation.savedAdPositionId = adCodeIdModel;
                                        listener = adActionListener;
                                    } catch (Exception e1) {
                                        e = e1;
                                        break l8;
                                    }
                                    try {
                                        bKtContinuation.savedCodeIdModel = adActionListener;
                                        info = adInfo;
                                    } catch (Exception e1) {
                                        e = e1;
                                        break l7;
                                    }
                                    try {
                                        bKtContinuation.savedInfo = adInfo;
                                        // Only the layer, code-id model, listener and AdInfo are
                                        // saved, not the adapter. The loaded View arrives as the
                                        // resumed result, so the adapter is not needed afterwards.
                                        bKtContinuation.label = 1;
                                        result = TimeoutKt.withTimeoutOrNull(sourceTimeout, statusCoroutine, bKtContinuation);
                                    } catch (Exception e1) {
                                        e = e1;
                                        break l3;
                                    }
                                    if (result == returnValue) {
                                        return returnValue;
                                    }
                                    break l5;
                                }
                                codeIdModel = adCodeIdModel;
                            }
                            listener = adActionListener;
                            info = adInfo;
                            break l3;
                        }
                        if (i != 1) {
                            String message = StringDecoder.decode("");
                            throw new IllegalStateException(message);
                        }
                        // 协程恢复：取回挂起前保存的参数
                        info = (AdInfo) bKtContinuation.savedInfo;
                        // The fields are restored by the same mapping used for the interstitial
                        // path: savedCodeIdModel is the listener and savedAdPositionId is the
                        // code-id model.
                        listener = (AdActionListener) bKtContinuation.savedCodeIdModel;
                        codeIdModel = (AdCodeIdModel) bKtContinuation.savedAdPositionId;
                        layerModel = (AdLayerModel) bKtContinuation.savedLayerModel;
                        try {
                            ResultKt.throwOnFailure(result);
                        } catch (Exception e1) {
                            e = e1;
                            break l4;
                        }
                    }
                    try {
                        // A null View from a timeout passes the cast and ends as FALSE without the
                        // error log. Only exceptions reach logError.
                        view = (View) result;
                        break l2;
                    } catch (Exception e1) {
                        e = e1;
                    }
                }
            }
            // logError receives the exception together with the position id, union and code id.
            LogUtils.logError(StringDecoder.decode("") + layerModel.getAdPositionId()
                    + StringDecoder.decode("") + codeIdModel.getUnion() + "/"
                    + codeIdModel.getCode_id(), e);
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        if (view != null) {
            info.setUnion(codeIdModel.getUnion());
            info.setCodeId(codeIdModel.getCode_id());
            info.setView(view);
            listener.onAdLoad(info);
            returnValue = Boolean.TRUE;
        } else {
            returnValue = Boolean.FALSE;
        }
        return returnValue;
    }

    /**
     * Rewarded-video load for one source. It logs the request, needs a top Activity, builds a
     * BaseRewardAd for the union, and waits up to getSource_timeout ms for LoadRewardVideoStatus
     * to report a Boolean. TRUE stores the adapter through setRewardVideoAdapter and fires
     * onAdLoad. A timeout, exception or FALSE returns FALSE.
     */
    public static final Object loadRewardAd(MadStrategyProvider provider, AdLayerModel adLayerModel,
            AdCodeIdModel adCodeIdModel, AdActionListener adActionListener, AdInfo adInfo, Continuation continuation) {
        Objects.requireNonNull(provider);
        LoadRewardVideoContinuation bKtContinuation;
        l1: {
            // Resume-flag test on LoadRewardVideoContinuation. The top bit is cleared, and the
            // remaining label selects the first-entry or resume branch.
            if (continuation instanceof LoadRewardVideoContinuation) {
                bKtContinuation = (LoadRewardVideoContinuation) continuation;
                int i = bKtContinuation.label;
                if ((i & 0x80000000) != 0) {
                    bKtContinuation.label = i - Integer.MIN_VALUE;
                    break l1;
                }
            }
            bKtContinuation = new LoadRewardVideoContinuation(provider, continuation);
        }
        Object result = bKtContinuation.result;
        Object returnValue = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = bKtContinuation.label;
        BaseRewardAd ad;
        AdActionListener listener;
        AdCodeIdModel codeIdModel;
        AdInfo info;
        boolean isCacheSuccess;
        l2: {
            AdLayerModel layerModel;
            Exception e;
            l3: {
                l4: {
                    l5: {
                        if (i == 0) {
                            ResultKt.throwOnFailure(result);
                            LogUtils.logDebug(StringDecoder.decode("")
                                    + adLayerModel.getAdPositionId() + "/" + adLayerModel.getAd_type() + "/"
                                    + adCodeIdModel.getUnion() + "/" + adCodeIdModel.getCode_id());
                            Activity activity = ActivityHelper.getTopActivity();
                            if (activity == null) {
                                return Boolean.FALSE;
                            }
                            String union = adCodeIdModel.getUnion();
                            String codeId = adCodeIdModel.getCode_id();
                            StringDecoder.decode("");
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(union, StringDecoder.decode(""));
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(codeId, StringDecoder.decode(""));
                            // Same hash-then-equals selection as the other paths. Two branches
                            // pass getString straight into the adapter, and three first check it
                            // through checkNotNullExpressionValue.
                            switch (union.hashCode()) {
                                case -1378108603:
                                    {
                                        if (!union.equals(StringDecoder.decode(""))) {
                                            ad = null;
                                            break;
                                        }
                                        String appName = activity.getString(2131755008);
                                        ad = new RewardVideoAd2(activity, appName, codeId, "");
                                        break;
                                    }
                                case 0:
                                case 110546420:
                                    {
                                        if (!union.equals(StringDecoder.decode(""))) {
                                            ad = null;
                                            break;
                                        }
                                        String appName = activity.getString(2131755017);
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appName, StringDecoder.decode(""));
                                        ad = new GdtRewardAd(activity, appName, codeId, "");
                                        break;
                                    }
                                case 1080628670:
                                    {
                                        if (!union.equals(StringDecoder.decode(""))) {
                                            ad = null;
                                            break;
                                        }
                                        String appName = activity.getString(2131755020);
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appName, StringDecoder.decode(""));
                                        ad = new RewardVideoAdapter(activity, appName, codeId, "");
                                        break;
                                    }
                                case 1138387213:
                                    {
                                        if (!union.equals(StringDecoder.decode(""))) {
                                            ad = null;
                                            break;
                                        }
                                        String appName = activity.getString(2131755014);
                                        ad = new KsRewardAd(activity, appName, codeId, "");
                                        break;
                                    }
                                case 1732951811:
                                    if (!union.equals(StringDecoder.decode(""))) {
                                        ad = null;
                                        break;
                                    }
                                    ad = new RewardVideoAdapterApp(activity, activity.getString(2131755012), codeId, "");
                                    break;
                                default:
                                    ad = null;
                                    break;
                            }
                            // An unmatched union returns FALSE after one debug line and saves
                            // nothing to the continuation.
                            if (ad == null) {
                                LogUtils.logDebug(StringDecoder.decode("") + adLayerModel.getAdPositionId()
                                        + StringDecoder.decode("") + adCodeIdModel.getUnion());
                                return Boolean.FALSE;
                            }
                            // The fallthrough after l9, l8 and l7 fills codeIdModel, listener and
                            // info from the parameters when a saving step throws. The shared
                            // failure log can then read them.
                            l7: {
                                l8: {
                                    l9: {
                                        long sourceTimeout;
                                        LoadRewardVideoStatus cacheCoroutine;
                                        try {
                                            sourceTimeout = adLayerModel.getSource_timeout();
                                            cacheCoroutine = new LoadRewardVideoStatus(ad, adInfo, adLayerModel,
                                                    adActionListener, adCodeIdModel, null);
                                            layerModel = adLayerModel;
                                            bKtContinuation.savedLayerModel = adLayerModel;
                                            codeIdModel = adCodeIdModel;
                                        } catch (Exception e1) {
                                            e = e1;
                                            layerModel = adLayerModel;
                                            break l9;
                                        }
                                        try {
                                            bKtContinuation.savedAdPositionId = adCodeIdModel;
                                            listener = adActionListener;
                                        } catch (Exception e1) {
                                            e = e1;
                                            break l9;
                                        }
                                        try {
                                            bKtContinuation.savedCodeIdModel = adActionListener;
                                            info = adInfo;
                                        } catch (Exception e1) {
                                            e = e1;
                                            break l8;
                                        }
                                        try {
                                            bKtContinuation.savedInfo = adInfo;
                                            // The reward adapter is saved so the resumed branch
                                            // hands this same loaded instance to
                                            // setRewardVideoAdapter.
                                            bKtContinuation.savedOwnerRequest = ad;
                                            bKtContinuation.label = 1;
                                            result = TimeoutKt.withTimeoutOrNull(sourceTimeout, cacheCoroutine, bKtContinuation);
                                        } catch (Exception e1) {
                                            e = e1;
                                            break l7;
                                        }
                                        if (result == returnValue) {
                                            return returnValue;
                                        }
                                        break l5;
                                    }
                                    codeIdModel = adCodeIdModel;
                                }
                                listener = adActionListener;
                                info = adInfo;
                            }
                            break l3;
                        }
                        if (i != 1) {
                            String message = StringDecoder.decode("");
                            throw new IllegalStateException(message);
                        }
                        // 协程恢复：取回挂起前保存的参数
                        ad = (BaseRewardAd) bKtContinuation.savedOwnerRequest;
                        // The restore mirrors the saves before suspension, including the adapter
                        // cast back to BaseRewardAd.
                        info = (AdInfo) bKtContinuation.savedInfo;
                        listener = (AdActionListener) bKtContinuation.savedCodeIdModel;
                        codeIdModel = (AdCodeIdModel) bKtContinuation.savedAdPositionId;
                        layerModel = (AdLayerModel) bKtContinuation.savedLayerModel;
                        try {
                            ResultKt.throwOnFailure(result);
                        } catch (Exception e1) {
                            e = e1;
                            break l4;
                        }
                    }
                    try {
                        // isCacheSuccess comes from LoadRewardVideoStatus. A null from the timeout
                        // cannot unbox, so it throws and is caught here as a failure.
                        isCacheSuccess = (Boolean) result;
                        break l2;
                    } catch (Exception e1) {
                        e = e1;
                    }
                }
            }
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            LogUtils.logDebug(StringDecoder.decode("") + layerModel.getAdPositionId()
                    + StringDecoder.decode("") + codeIdModel.getUnion() + "/"
                    + codeIdModel.getCode_id());
            StringDecoder.decode("");
            StringDecoder.decode("");
            isCacheSuccess = false;
        }
        // On success the AdInfo gets the union, code id and reward adapter before onAdLoad, so the
        // listener can use the adapter immediately.
        if (isCacheSuccess) {
            info.setUnion(codeIdModel.getUnion());
            info.setCodeId(codeIdModel.getCode_id());
            info.setRewardVideoAdapter(ad);
            listener.onAdLoad(info);
            returnValue = Boolean.TRUE;
        } else {
            returnValue = Boolean.FALSE;
        }
        return returnValue;
    }

    /**
     * Splash load for one source. It needs a top Activity, builds a BaseSplashAd for the union,
     * and waits up to getSource_timeout ms for SplashStatusCoroutine to return a Boolean. TRUE
     * stores the adapter through setSplashAdapter and fires onAdLoad. A timeout, exception or
     * FALSE returns FALSE.
     */
    public static final Object loadSplashAd(MadStrategyProvider provider, AdLayerModel adLayerModel,
            AdCodeIdModel adCodeIdModel, AdActionListener adActionListener, AdInfo adInfo, Continuation continuation) {
        Objects.requireNonNull(provider);
        LoadSplashContinuation bKtContinuation;
        l1: {
            // Resume-flag test on LoadSplashContinuation, the same top-bit scheme as the other
            // helpers.
            if (continuation instanceof LoadSplashContinuation) {
                bKtContinuation = (LoadSplashContinuation) continuation;
                int i = bKtContinuation.label;
                if ((i & 0x80000000) != 0) {
                    bKtContinuation.label = i - Integer.MIN_VALUE;
                    break l1;
                }
            }
            bKtContinuation = new LoadSplashContinuation(provider, continuation);
        }
        Object result = bKtContinuation.result;
        Object returnValue = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = bKtContinuation.label;
        BaseSplashAd ad;
        AdInfo info;
        AdActionListener listener;
        AdCodeIdModel codeIdModel;
        boolean isCacheSuccess;
        l2: {
            AdLayerModel layerModel;
            Exception e;
            l3: {
                l4: {
                    l5: {
                        if (i == 0) {
                            ResultKt.throwOnFailure(result);
                            // The top Activity is required here even though it is held as a
                            // Context. When none is on top the splash is dropped with FALSE before
                            // any adapter is built.
                            Context splashContext = ActivityHelper.getTopActivity();
                            if (splashContext == null) {
                                return Boolean.FALSE;
                            }
                            String union = adCodeIdModel.getUnion();
                            String codeId = adCodeIdModel.getCode_id();
                            StringDecoder.decode("");
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(union, StringDecoder.decode(""));
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(codeId, StringDecoder.decode(""));
                            switch (union.hashCode()) {
                                case -1378108603:
                                    if (!union.equals(StringDecoder.decode(""))) {
                                        ad = null;
                                        break;
                                    }
                                    ad = new SplashAd2(splashContext, splashContext.getString(2131755008), codeId, "");
                                    break;
                                case 0:
                                case 110546420:
                                    {
                                        if (!union.equals(StringDecoder.decode(""))) {
                                            ad = null;
                                            break;
                                        }
                                        String appName = splashContext.getString(2131755017);
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appName, StringDecoder.decode(""));
                                        ad = new GdtSplashAd(splashContext, appName, codeId, "");
                                        break;
                                    }
                                case 1080628670:
                                    {
                                        if (!union.equals(StringDecoder.decode(""))) {
                                            ad = null;
                                            break;
                                        }
                                        String appName = splashContext.getString(2131755020);
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appName, StringDecoder.decode(""));
                                        ad = new SplashAdapter(splashContext, appName, codeId, "");
                                        break;
                                    }
                                case 1138387213:
                                    {
                                        if (!union.equals(StringDecoder.decode(""))) {
                                            ad = null;
                                            break;
                                        }
                                        String appName = splashContext.getString(2131755014);
                                        ad = new ConnectivityHelper(splashContext, appName, codeId, "");
                                        break;
                                    }
                                case 1732951811:
                                    if (!union.equals(StringDecoder.decode(""))) {
                                        ad = null;
                                        break;
                                    }
                                    ad = new SplashAdWrapper(splashContext, splashContext.getString(2131755012), codeId, "");
                                    break;
                                default:
                                    ad = null;
                                    break;
                            }
                            if (ad == null) {
                                LogUtils.logDebug(StringDecoder.decode("") + adLayerModel.getAdPositionId()
                                        + StringDecoder.decode("") + adCodeIdModel.getUnion());
                                return Boolean.FALSE;
                            }
                            l7: {
                                l8: {
                                    l9: {
                                        long sourceTimeout;
                                        SplashStatusCoroutine splashCoroutine;
                                        try {
                                            sourceTimeout = adLayerModel.getSource_timeout();
                                            // SplashStatusCoroutine takes the listener and AdInfo
                                            // ahead of the two models. The saved fields are
                                            // numbered differently: savedArg1 holds the adapter,
                                            // savedArg2 the code-id model, savedArg3 the layer,
                                            // savedArg4 the listener and savedArg5 the AdInfo.
                                            splashCoroutine = new SplashStatusCoroutine(ad, adActionListener, adInfo,
                                                    adLayerModel, adCodeIdModel, null);
                                            layerModel = adLayerModel;
                                            bKtContinuation.savedArg3 = adLayerModel;
                                            codeIdModel = adCodeIdModel;
                                        } catch (Exception e1) {
                                            e = e1;
                                            layerModel = adLayerModel;
                                            break l9;
                                        }
                                        try {
                                            bKtContinuation.savedArg2 = adCodeIdModel;
                                            listener = adActionListener;
                                        } catch (Exception e1) {
                                            e = e1;
                                            break l9;
                                        }
                                        try {
                                            bKtContinuation.savedArg4 = adActionListener;
                                            info = adInfo;
                                        } catch (Exception e1) {
                                            e = e1;
                                            break l8;
                                        }
                                        try {
                                            bKtContinuation.savedArg5 = adInfo;
                                            bKtContinuation.savedArg1 = ad;
                                            bKtContinuation.label = 1;
                                            result = TimeoutKt.withTimeoutOrNull(sourceTimeout, splashCoroutine, bKtContinuation);
                                        } catch (Exception e1) {
                                            e = e1;
                                            break l7;
                                        }
                                        if (result == returnValue) {
                                            return returnValue;
                                        }
                                        break l5;
                                    }
                                    codeIdModel = adCodeIdModel;
                                }
                                listener = adActionListener;
                                info = adInfo;
                            }
                            break l3;
                        }
                        if (i != 1) {
                            String message = StringDecoder.decode("");
                            throw new IllegalStateException(message);
                        }
                        // 协程恢复：取回挂起前保存的参数
                        ad = (BaseSplashAd) bKtContinuation.savedArg1;
                        // The restore reads savedArg1 through savedArg5 with the mapping used when
                        // saving. Renumbering one side without the other breaks the casts on
                        // resume.
                        info = (AdInfo) bKtContinuation.savedArg5;
                        listener = (AdActionListener) bKtContinuation.savedArg4;
                        codeIdModel = (AdCodeIdModel) bKtContinuation.savedArg2;
                        layerModel = (AdLayerModel) bKtContinuation.savedArg3;
                        try {
                            ResultKt.throwOnFailure(result);
                        } catch (Exception e1) {
                            e = e1;
                            break l4;
                        }
                    }
                    try {
                        // A null result from the timeout fails the unboxing and goes to the
                        // failure log, so only an explicit TRUE counts as a loaded splash.
                        isCacheSuccess = (Boolean) result;
                        break l2;
                    } catch (Exception e1) {
                        e = e1;
                    }
                }
            }
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            LogUtils.logDebug(StringDecoder.decode("") + layerModel.getAdPositionId()
                    + StringDecoder.decode("") + codeIdModel.getUnion() + "/"
                    + codeIdModel.getCode_id());
            StringDecoder.decode("");
            StringDecoder.decode("");
            isCacheSuccess = false;
        }
        if (isCacheSuccess) {
            info.setUnion(codeIdModel.getUnion());
            info.setCodeId(codeIdModel.getCode_id());
            // The splash adapter is stored on AdInfo before onAdLoad, the same order as the reward
            // and interstitial paths.
            info.setSplashAdapter(ad);
            listener.onAdLoad(info);
            returnValue = Boolean.TRUE;
        } else {
            returnValue = Boolean.FALSE;
        }
        return returnValue;
    }

    /**
     * Self-render load for one source. Only one union is accepted, tested with Intrinsics.areEqual
     * instead of a hash switch. The union string itself is passed to NativeUnifiedAdImpl where the
     * other paths pass a resource string. The context falls back to the application context.
     * NativeViewLoadCoroutine must yield a View within getSource_timeout.
     */
    public static final Object loadSelfRenderAd(MadStrategyProvider provider, AdLayerModel adLayerModel,
            AdCodeIdModel adCodeIdModel, AdActionListener adActionListener, AdInfo adInfo, Continuation continuation) {
        Objects.requireNonNull(provider);
        LoadSelfRenderContinuation bKtContinuation;
        l1: {
            // Resume-flag test on LoadSelfRenderContinuation; the top bit marks a return from the
            // suspended timeout call.
            if (continuation instanceof LoadSelfRenderContinuation) {
                bKtContinuation = (LoadSelfRenderContinuation) continuation;
                int i = bKtContinuation.label;
                if ((i & 0x80000000) != 0) {
                    bKtContinuation.label = i - Integer.MIN_VALUE;
                    break l1;
                }
            }
            bKtContinuation = new LoadSelfRenderContinuation(provider, continuation);
        }
        Object result = bKtContinuation.result;
        Object returnValue = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = bKtContinuation.label;
        View view = null;
        AdCodeIdModel codeIdModel;
        AdInfo info;
        AdActionListener listener;
        l2: {
            AdLayerModel layerModel;
            Exception e;
            l3: {
                l4: {
                    l5: {
                        if (i == 0) {
                            ResultKt.throwOnFailure(result);
                            // getTopActivity may be null, so the application context takes its
                            // place. The check after the fallback throws only if both are missing.
                            ContextWrapper bannerContext = ActivityHelper.getTopActivity();
                            if (bannerContext == null) {
                                bannerContext = ApplicationHolder.getContext();
                            }
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bannerContext, StringDecoder.decode(""));
                            String union = adCodeIdModel.getUnion();
                            String codeId = adCodeIdModel.getCode_id();
                            StringDecoder.decode("");
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(union, StringDecoder.decode(""));
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(codeId, StringDecoder.decode(""));
                            NativeUnifiedAdImpl nativeAdWrapper;
                            // Any union other than the single accepted one leaves nativeAdWrapper
                            // null. It then hits the early FALSE below.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(union, StringDecoder.decode(""))) {
                                nativeAdWrapper = new NativeUnifiedAdImpl(bannerContext, union, codeId, "");
                            } else {
                                nativeAdWrapper = null;
                            }
                            if (nativeAdWrapper == null) {
                                LogUtils.logDebug(StringDecoder.decode("") + adLayerModel.getAdPositionId()
                                        + StringDecoder.decode("") + adCodeIdModel.getUnion());
                                return Boolean.FALSE;
                            }
                            l6: {
                                l7: {
                                    long sourceTimeout;
                                    NativeViewLoadCoroutine nativeViewLoadCoroutine;
                                    try {
                                        sourceTimeout = adLayerModel.getSource_timeout();
                                        nativeViewLoadCoroutine = new NativeViewLoadCoroutine(nativeAdWrapper, adInfo,
                                                adLayerModel, adCodeIdModel, adActionListener, null);
                                        layerModel = adLayerModel;
                                        // Here savedArg1 holds the code-id model, savedArg2 the
                                        // layer, savedArg3 the listener and savedArg4 the AdInfo.
                                        // This numbering differs from the splash path's, so each
                                        // method's restore must match its own saves.
                                        bKtContinuation.savedArg2 = adLayerModel;
                                        codeIdModel = adCodeIdModel;
                                    } catch (Exception e1) {
                                        e = e1;
                                        layerModel = adLayerModel;
                                        break l7;
                                    }
                                    try {
                                        bKtContinuation.savedArg1 = adCodeIdModel;
                                        listener = adActionListener;
                                    } catch (Exception e1) {
                                        e = e1;
                                        break l7;
                                    }
                                    try {
                                        bKtContinuation.savedArg3 = adActionListener;
                                        info = adInfo;
                                    } catch (Exception e1) {
                                        e = e1;
                                        break l6;
                                    }
                                    try {
                                        bKtContinuation.savedArg4 = adInfo;
                                        bKtContinuation.label = 1;
                                        // The adapter is not saved across suspension, because the
                                        // loaded View arrives as the resumed result.
                                        result = TimeoutKt.withTimeoutOrNull(sourceTimeout, nativeViewLoadCoroutine, bKtContinuation);
                                    } catch (Exception e1) {
                                        e = e1;
                                        break l3;
                                    }
                                    if (result == returnValue) {
                                        return returnValue;
                                    }
                                    break l5;
                                }
                                codeIdModel = adCodeIdModel;
                            }
                            listener = adActionListener;
                            info = adInfo;
                            break l3;
                        }
                        if (i != 1) {
                            throw new IllegalStateException(StringDecoder.decode(""));
                        }
                        // 协程恢复：取回挂起前保存的参数
                        info = (AdInfo) bKtContinuation.savedArg4;
                        // The restore follows the mapping used before suspension: savedArg3 is the
                        // listener and savedArg1 the code-id model.
                        listener = (AdActionListener) bKtContinuation.savedArg3;
                        codeIdModel = (AdCodeIdModel) bKtContinuation.savedArg1;
                        layerModel = (AdLayerModel) bKtContinuation.savedArg2;
                        try {
                            ResultKt.throwOnFailure(result);
                        } catch (Exception e1) {
                            e = e1;
                            break l4;
                        }
                    }
                    try {
                        // As in the native-express path, a null View from the timeout gives FALSE
                        // without logging, and a non-View result throws and is logged.
                        view = (View) result;
                        break l2;
                    } catch (Exception e1) {
                        e = e1;
                    }
                }
            }
            // The exception is logged with the position id, union and code id before the method
            // returns FALSE.
            LogUtils.logError(StringDecoder.decode("") + layerModel.getAdPositionId()
                    + StringDecoder.decode("") + codeIdModel.getUnion() + "/"
                    + codeIdModel.getCode_id(), e);
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // Success needs a non-null View. It goes into AdInfo with the union and code id before
        // onAdLoad fires.
        if (view != null) {
            info.setUnion(codeIdModel.getUnion());
            info.setCodeId(codeIdModel.getCode_id());
            info.setView(view);
            listener.onAdLoad(info);
            returnValue = Boolean.TRUE;
        } else {
            returnValue = Boolean.FALSE;
        }
        return returnValue;
    }

    /**
     * 即时请求调用 (Requests API)
     */
    public final void requestAd(
            String placementId,
            AdSize size,
            AdType type,
            kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> callback
    ) {
        // All four arguments are null-checked before launching, so a null throws on the caller's
        // thread instead of inside the coroutine.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placementId, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(size, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));

        // This returns right away; PreloadCoroutine runs later on the shared scope. The Job
        // returned by launch is not kept, so nothing here can cancel a single request.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PreloadCoroutine(placementId, size, type, callback, null));
    }

    /**
     * Loads an ad into the cache for a later show; the callback gets whether it loaded (same as requestAd).
     */
    @SuppressWarnings("unchecked")
    public static void loadAd(String placementId, AdSize size, AdType type, kotlin.jvm.functions.Function1 callback) {
        // Static bridge for callers holding a raw Function1. The generic cast is unchecked and
        // erased at runtime, so nothing here checks the callback's parameter type.
        INSTANCE.requestAd(placementId, size, type, (kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit>) callback);
    }

    /**
     * 预加载流程入口 (Preload Flow)
     */
    public static void preloadAd(
            String placementId,
            AdSize adSize,
            AdType adType,
            AdActionListener callback
    ) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Of the four arguments, only adType gets a null check before the launch. The others go to
        // LoadAdCoroutine as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adType, StringDecoder.decode(""));
        StringDecoder.decode("");

        // 异步调度加载协程
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadAdCoroutine(placementId, adSize, adType, callback, null));
    }

    /**
     * 广告挂起调用核心逻辑
     */
    public final Object loadAdSuspend(
            String placementId,
            AdSize size,
            AdType type,
            AdActionListener callback,
            boolean useCache,
            Continuation<? super kotlin.Unit> continuation
    ) {
        // Continuation for loadAdSuspend. Across its single suspension point it keeps the
        // callback, the placement id and the layer holder, plus the resumed value and label.
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.solroto.adsdk.provider.MadStrategyProvider", f = "MadStrategyProvider.kt", l = 115, m = "goKt")
        final class LoadAdSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
            public Object savedCallback;
            public Object savedPlacementId;
            public Object savedLayerRef;
            public Object result;
            public int label;

            @Override
            public final Object invokeSuspend(Object o) {
                // Records the resumed value, sets the top bit of label as the resume flag, and
                // re-enters loadAdSuspend with null arguments. The resume branch reads only the
                // saved fields, never the parameters.
                result = o;
                label |= 0x80000000;
                MadStrategyProvider provider = MadStrategyProvider.this;
                MadStrategyProvider instance = MadStrategyProvider.INSTANCE;
                return provider.loadAdSuspend(null, null, null, null, false, this);
            }

            /**
             * The outer completion goes to ContinuationImpl, so the caller resumes once
             * loadAdSuspend returns Unit.
             */
            public LoadAdSuspendContinuation(Continuation completion) {
                super(completion);
            }
        }
        LoadAdSuspendContinuation loadContinuation;
        l1: {
            // The casts through Object only satisfy the generic continuation type. The test is the
            // same top-bit resume check used by the static helpers.
            if ((Object) continuation instanceof LoadAdSuspendContinuation) {
                loadContinuation = (LoadAdSuspendContinuation) (Object) continuation;
                int i = loadContinuation.label;
                if ((i & 0x80000000) != 0) {
                    loadContinuation.label = i - Integer.MIN_VALUE;
                    break l1;
                }
            }
            loadContinuation = new LoadAdSuspendContinuation(continuation);
        }
        Object result = loadContinuation.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = loadContinuation.label;
        kotlin.jvm.internal.Ref.ObjectRef layerRequestToken;
        AdActionListener listener;
        String placement;
        Exception e;
        l2: {
            l3: {
                // Label 1 is the resume after the overall timeout call suspended; anything else
                // besides 0 throws. The first-entry branch below does all lookups and may return
                // early several times.
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    // 协程恢复：取回挂起前保存的参数
                    layerRequestToken = (kotlin.jvm.internal.Ref.ObjectRef) loadContinuation.savedLayerRef;
                    // On resume the layer holder, callback and placement id come back from the
                    // saved fields. placementId, size, type, callback and useCache are null or
                    // false on this path and are not read.
                    listener = (AdActionListener) loadContinuation.savedCallback;
                    placement = (String) loadContinuation.savedPlacementId;
                    try {
                        // A failure carried into the resume is handled like a timeout: it jumps to
                        // the AD_REQUEST_TIME_OUT report at the end.
                        ResultKt.throwOnFailure(result);
                    } catch (Exception e1) {
                        e = e1;
                        break l3;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                    // 总开关配置判断
                    if (!ConfigManager.INSTANCE.getAppConfig().getTotalOpen()) {
                        // The master switch is checked before any logging, statistics or tracking.
                        // A closed config reports CONFIG_CLOSED to the callback and produces no
                        // event.
                        ErrorCode configClosed = ErrorCode.CONFIG_CLOSED;
                        callback.onAdFail(configClosed.errorCode, configClosed.errorMsg);
                        return kotlin.Unit.INSTANCE;
                    }

                    LogUtils.logDebug(kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), placementId));
                    // Each request that passes the switch fires one statistics event, keyed by the
                    // placement id plus a suffix, and one tracking event. Both fire before the
                    // cache is consulted, so cache hits are counted too.
                    StatisticsManager.INSTANCE.onEventWithoutParams(
                            TextBuilder.newBuilder(placementId)
                                    .append(StringDecoder.decode(""))
                                    .toString()
                    );

                    // 埋点协议上报
                    TrackHelper.INSTANCE.trackEvent(
                            TrackEventParam.ad(StringDecoder.decode(""), placementId)
                    );

                    AdLayerModel model = null;
                    // 优先走缓存（30 分钟内且仍有效的广告）
                    if (useCache) {
                        AdCache cache = AdCache.INSTANCE;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placementId, StringDecoder.decode(""));
                        // The cache map is read as a LinkedHashMap keyed by placement id. A hit is
                        // not removed from the map here.
                        AdInfo cachedInfo = (AdInfo) ((LinkedHashMap) AdCache.adInfoCache).get(placementId);
                        // The ternary binds last, so the whole && chooses 1 or 0. An entry loaded
                        // 20 minutes ago (1,200,000 ms) with isValid true gives 1 and is served.
                        // At 31 minutes (1,860,000 ms, past the 1,800,000 ms limit), or with
                        // isValid false, it gives 0 and is ignored for this call.
                        if (cachedInfo == null || (System.currentTimeMillis() - cachedInfo.getLoadTime()
                                <= TimeUnit.MINUTES.toMillis(30L) && cachedInfo.isValid() ? 1 : 0) == 0) {
                            cachedInfo = null;
                        }
                        if (cachedInfo != null) {
                            LogUtils.logDebug(StringDecoder.decode("") + placementId
                                    + StringDecoder.decode("") + cachedInfo.getAdType() + "/"
                                    + cachedInfo.getAdPositionId());
                            AdUtils.logAdLoadEvent(placementId);
                            // onAdLoad fires before setCacheCallback, and the stored callback is
                            // this caller's. The method then returns without reading layer config
                            // or starting any timeout.
                            callback.onAdLoad(cachedInfo);
                            cachedInfo.setCacheCallback(callback);
                            return kotlin.Unit.INSTANCE;
                        }
                    }

                    // 缓存未命中时从内存映射或 MMKV 中读取广告位配置
                    layerRequestToken = new kotlin.jvm.internal.Ref.ObjectRef<>();
                    // Layer lookup order: the in-memory layer map first, then MMKV JSON, then a
                    // stub built from ResourceStrings.
                    AdCache cache = AdCache.INSTANCE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placementId, StringDecoder.decode(""));
                    Map<String, AdLayerModel> layerCache;
                    Map rawLayerCache = layerCache = AdCache.layerCache;
                    AdLayerModel cachedLayer = (AdLayerModel) ((LinkedHashMap) layerCache).get(placementId);
                    if (cachedLayer != null) {
                        model = cachedLayer;
                    } else {
                        // The MMKV key is a fixed prefix followed by the placement id. The store
                        // is opened by KvStore.storeId with mode 2, and containsKey guards the
                        // read so a missing key gives null.
                        String key = kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), placementId);
                        MMKV kv = MMKV.mmkvWithID(KvStore.storeId, 2);
                        String stored;
                        if (kv.containsKey(key)) {
                            stored = kv.decodeString(key);
                        } else {
                            stored = null;
                        }
                        if (stored != null) {
                            // The stored JSON is parsed with AdCache.gson. Only a layer with at
                            // least one source goes into the memory map. A stored layer with an
                            // empty list is read from MMKV again on every request and then fails
                            // the emptiness check below.
                            model = AdCache.gson.fromJson(stored, AdLayerModel.class);
                            if (!model.getAd_list().isEmpty()) {
                                StringDecoder.decode("");
                                rawLayerCache.put(placementId, model);
                            }
                        }
                    }
                    // layerRequestToken is a mutable holder. It is passed to LoadResCoroutine and
                    // saved across suspension, so both sides read the same chosen layer.
                    layerRequestToken.element = model;

                    // 无配置时按内置列表生成默认广告位
                    if (model == null) {
                        // With no stored layer, a stub gets one AdCodeIdModel whose code id is the
                        // placement id, with 60000 in both numeric fields. The lists are tested in
                        // order, so a placement in primaryLabels becomes SPLASH even if a later
                        // list also holds it. One in no list keeps the caller's type.
                        ResourceStrings strings = ResourceStrings.INSTANCE;
                        StringDecoder.decode("");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));

                        AdLayerModel stubLayer;
                        if (ResourceStrings.primaryLabels.contains(placementId)) {
                            stubLayer = new AdLayerModel(placementId, 60000L, 60000L, AdType.SPLASH,
                                    CollectionsKt.listOf(new AdCodeIdModel(StringDecoder.decode(""), placementId)));
                        } else if (ResourceStrings.singleLabel.contains(placementId)) {
                            stubLayer = new AdLayerModel(placementId, 60000L, 60000L, AdType.BANNER,
                                    CollectionsKt.listOf(new AdCodeIdModel(StringDecoder.decode(""), placementId)));
                        } else if (ResourceStrings.secondaryLabels.contains(placementId)) {
                            stubLayer = new AdLayerModel(placementId, 60000L, 60000L, AdType.INTERACTION,
                                    CollectionsKt.listOf(new AdCodeIdModel(StringDecoder.decode(""), placementId)));
                        } else if (ResourceStrings.fallbackLabels.contains(placementId)) {
                            stubLayer = new AdLayerModel(placementId, 60000L, 60000L, AdType.REWARD_VIDEO,
                                    CollectionsKt.listOf(new AdCodeIdModel(StringDecoder.decode(""), placementId)));
                        } else {
                            stubLayer = new AdLayerModel(placementId, 60000L, 60000L, type,
                                    CollectionsKt.listOf(new AdCodeIdModel(StringDecoder.decode(""), placementId)));
                        }
                        layerRequestToken.element = stubLayer;
                    }

                    // 判定广告源是否真正下发下配置
                    if (((AdLayerModel) layerRequestToken.element).getAd_list().isEmpty()) {
                        // Only a layer from the memory map or MMKV can reach this branch, because
                        // every stub holds exactly one source. The failure goes to the callback,
                        // the log and the custom-event report as AD_POSITION_NOT_AVAILABLE.
                        ErrorCode emptyError = ErrorCode.AD_POSITION_NOT_AVAILABLE;
                        callback.onAdFail(emptyError.errorCode, emptyError.errorMsg);
                        LogUtils.logDebug(StringDecoder.decode("") + placementId + StringDecoder.decode(""));
                        AdUtils.reportAdCustomEvent(placementId, emptyError.errorCode, emptyError.errorMsg);
                        return kotlin.Unit.INSTANCE;
                    }

                    LogUtils.logDebug(StringDecoder.decode("") + placementId
                            + StringDecoder.decode("")
                            + ((AdLayerModel) layerRequestToken.element).getAd_type() + "/"
                            + ((AdLayerModel) layerRequestToken.element).getAd_list());

                    // A new AdInfo is built for each uncached request from the placement id, the
                    // layer's ad type and the caller's size. The remaining fields start empty,
                    // null, false or zero.
                    AdInfo adInfo = new AdInfo(placementId, ((AdLayerModel) layerRequestToken.element).getAd_type(),
                            size, "", "", null, null, null, null, false, 0, 0.0);

                    // 触发底层各个 SDK 组件执行
                    long timeout;
                    LoadResCoroutine loadResCoroutine;
                    try {
                        // getTimeout bounds the whole multi-source load through withTimeoutOrNull.
                        // The load* helpers in this class each bound a single source by
                        // getSource_timeout.
                        timeout = ((AdLayerModel) layerRequestToken.element).getTimeout();
                        loadResCoroutine = new LoadResCoroutine(layerRequestToken, size, callback, adInfo, null);
                        placement = placementId;
                        loadContinuation.savedPlacementId = placementId;
                        listener = callback;
                    } catch (Exception e1) {
                        // A throw while preparing the load breaks out to l2. The
                        // AD_REQUEST_TIME_OUT report follows, with placement and listener already
                        // set from the parameters.
                        e = e1;
                        placement = placementId;
                        listener = callback;
                        break l2;
                    }
                    try {
                        // Callback, layer holder and label 1 are saved before the call, so a
                        // resume can rebuild everything the result handling reads.
                        loadContinuation.savedCallback = callback;
                        loadContinuation.savedLayerRef = layerRequestToken;
                        loadContinuation.label = 1;
                        result = TimeoutKt.withTimeoutOrNull(timeout, loadResCoroutine, loadContinuation);
                        // A suspended overall load returns the marker; the label-1 branch later
                        // evaluates the Boolean result.
                        if (result == suspended) {
                            return suspended;
                        }
                    } catch (Exception e1) {
                        e = e1;
                        break l3;
                    }
                }
                try {
                    // TRUE logs and records the load event without calling the callback here.
                    // FALSE falls through to AD_LOAD_EMPTY. A null from the overall timeout throws
                    // on unboxing and is reported as AD_REQUEST_TIME_OUT.
                    if ((Boolean) result) {
                        LogUtils.logDebug(new StringBuilder()
                                .append(StringDecoder.decode("")).append(placement).append('/')
                                .append(((AdLayerModel) layerRequestToken.element).getAd_type()).append('/')
                                .append(((AdLayerModel) layerRequestToken.element).getAd_list()).toString());
                        AdUtils.logAdLoadEvent(placement);
                        return kotlin.Unit.INSTANCE;
                    }
                } catch (Exception e1) {
                    e = e1;
                    break l3;
                }
                // A FALSE result is reported to the listener and as a custom event with
                // AD_LOAD_EMPTY. This is the only path that uses that code.
                ErrorCode failError = ErrorCode.AD_LOAD_EMPTY;
                listener.onAdFail(failError.errorCode, failError.errorMsg);
                AdUtils.reportAdCustomEvent(placement, failError.errorCode, failError.errorMsg);
                return kotlin.Unit.INSTANCE;
            }
        }
        // 加载超时或异常
        ErrorCode timeoutError = ErrorCode.AD_REQUEST_TIME_OUT;
        // Reached by break l2 or l3, meaning any caught exception or the overall timeout. The
        // listener and custom-event report get AD_REQUEST_TIME_OUT, and the layer's ad type and
        // source list are logged with the exception.
        listener.onAdFail(timeoutError.errorCode, timeoutError.errorMsg);
        AdUtils.reportAdCustomEvent(placement, timeoutError.errorCode, timeoutError.errorMsg);
        LogUtils.logError(StringDecoder.decode("") + placement
                + StringDecoder.decode("") + ((AdLayerModel) layerRequestToken.element).getAd_type() + "/"
                + ((AdLayerModel) layerRequestToken.element).getAd_list(), e);
        return kotlin.Unit.INSTANCE;
    }
}
