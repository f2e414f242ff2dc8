/*
 * Packs several unrelated callbacks into one class: the constructor chosen sets kind and stores an
 * owner and a payload, and each interface method casts those two fields to the types that
 * constructor stored. For ads, a kind 2 instance subscribes by starting a native load whose
 * AdLoadListener emits the loaded AdInfo. A kind 0 instance then maps each AdInfo in apply,
 * showing the first and wrapping later ones in kind 1 Observables. Those either emit at once or
 * park on the shared AdLoadState until the showing ad is hidden. The remaining kinds forward
 * load-more, refresh, timer, scan and anti-spam events to their owners.
 */
package ad.provider;

import android.os.Handler;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.prilemex.NativeAdLoader;
import app.callback4.ScanEvent;
import app.config2.LogUtils;
import app.loadmore.LoadMoreHelper;
import app.beltafen.home.CleanHomePresenter;
import app.util.StringDecoder;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.solroto.adsdk.model.AdInfo;
import com.solroto.anti.AntiSdk;
import com.solroto.anti.AntiSpamCallback;
import com.solroto.clean.ui.main.activity.ProcessInfoActivity;
import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import io.reactivex.disposables.Disposable;

import refresh.SwipeRefreshView;

import holder.VirusScanListener;

public final class AdCallbackDispatcher implements Function, ObservableOnSubscribe, AntiSpamCallback, OnLoadMoreListener, ScanEvent, Consumer, SwipeRefreshLayout.OnRefreshListener {

    /* Selects which callback body this instance runs */
    public final int kind;

    /**
     * Whose callback runs; an AdLoadState for kinds 0 to 2, a Function1 for kinds 4 and 8,
     * otherwise the presenter, listener or activity passed in.
     */
    public final Object owner;

    /**
     * The value paired with owner: a container view, an AdInfo, a position id, a Handler, a list,
     * a helper or an activity, depending on the constructor.
     */
    public final Object payload;

    /**
     * Kind 5: the default subscribe branch runs the presenter's file scan with this string, then
     * emits one empty-string item and completes.
     */
    public AdCallbackDispatcher(CleanHomePresenter cleanHomePresenter, String str) {
        this.kind = 5;
        this.owner = cleanHomePresenter;
        this.payload = str;
    }

    /**
     * Kind 7: accept forwards each Long tick together with both objects to
     * VirusKillOverallActivity.onTimerTick.
     */
    public AdCallbackDispatcher(VirusScanListener virusScanListener, VirusKillOverallActivity virusKillOverallActivity) {
        this.kind = 7;
        this.owner = virusScanListener;
        this.payload = virusKillOverallActivity;
    }

    public AdCallbackDispatcher(ProcessInfoActivity processInfoActivity, List list) {
        this.kind = 6;
        this.owner = processInfoActivity;
        this.payload = list;
    }

    /**
     * Kind 3: onResult passes this callback, the handler and the result code to
     * AntiSdk.deliverResult.
     */
    public AdCallbackDispatcher(AntiSpamCallback antiSpamCallback, Handler handler) {
        this.kind = 3;
        this.owner = antiSpamCallback;
        this.payload = handler;
    }

    /**
     * Kind 4: onLoadMore invokes the action with the helper.
     */
    public AdCallbackDispatcher(Function1 action, LoadMoreHelper loadMoreHelper) {
        this.kind = 4;
        this.owner = action;
        this.payload = loadMoreHelper;
    }

    /**
     * Kind 8: onRefresh invokes the action with the refresh view.
     */
    public AdCallbackDispatcher(Function1 action, SwipeRefreshView refreshHelper) {
        this.kind = 8;
        this.owner = action;
        this.payload = refreshHelper;
    }

    /**
     * Kind 0: used as the Function in apply, with the container each first ad is shown into.
     */
    public AdCallbackDispatcher(AdLoadState adLoadState, ViewGroup viewGroup) {
        this.kind = 0;
        this.owner = adLoadState;
        this.payload = viewGroup;
    }

    /**
     * Kind 1: created by apply for every ad after the first; its subscribe emits the ad now or
     * parks it.
     */
    public AdCallbackDispatcher(AdLoadState adLoadState, AdInfo adInfo) {
        this.kind = 1;
        this.owner = adLoadState;
        this.payload = adInfo;
    }

    /**
     * Kind 2: its subscribe starts a native ad load for this position id.
     */
    public AdCallbackDispatcher(AdLoadState adLoadState, String str) {
        this.kind = 2;
        this.owner = adLoadState;
        this.payload = str;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Only kinds 1 and 2 have their own branch; every other kind reaches default, which treats
        // owner as a CleanHomePresenter and payload as a String, as kind 5 stores them.
        switch (this.kind) {
            case 1: {
                AdLoadState adLoadState = (AdLoadState) this.owner;
                AdInfo adInfo = (AdInfo) this.payload;
                // While an ad is showing, the emitter and ad are stored on the state instead of
                // emitted; AdLoadListener.onHideAd later emits the stored ad and completes this
                // emitter once the showing ad is hidden.
                if (adLoadState.loading) {
                    adLoadState.emitter = emitter;
                    adLoadState.adInfo = adInfo;
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(""));
                    sb.append(adInfo.getAdPositionId());
                    sb.append(StringDecoder.decode(""));
                    sb.append(adInfo.getUnion());
                    LogUtils.logDebug(sb.toString());
                    return;
                }
                // Nothing is showing: the pending 2000 ms timer that onHideAd may have started is
                // cancelled first, then the ad is emitted at once, without onComplete.
                Disposable disposable = adLoadState.loadDisposable;
                if (disposable != null && !disposable.isDisposed()) {
                    adLoadState.loadDisposable.dispose();
                }
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""));
                sb.append(adInfo.getAdPositionId());
                sb.append(StringDecoder.decode(""));
                sb.append(adInfo.getUnion());
                LogUtils.logDebug(sb.toString());
                ((io.reactivex.ObservableEmitter) emitter).onNext(adInfo);
                return;
            }
            case 2: {
                AdLoadState adLoadState = (AdLoadState) this.owner;
                String str = (String) this.payload;
                Objects.requireNonNull(adLoadState);
                // The listener receives this same emitter, so its onAdLoad emits the loaded ad and
                // completes this Observable.
                NativeAdLoader.loadNativeAdDefault(str, new AdLoadListener(adLoadState, emitter, str));
                return;
            }
            default: {
                ((CleanHomePresenter) this.owner).scanMatchingFiles((String) this.payload);
                io.reactivex.ObservableEmitter createEmitter = (io.reactivex.ObservableEmitter) emitter;
                createEmitter.onNext("");
                createEmitter.onComplete();
                return;
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        // attemptCount counts apply calls on this state and is also raised by
        // AdLoadListener.onAdFail. At 0 the call raises it to 1, sets loading, shows the ad in the
        // container and returns an empty Observable, so nothing flows downstream. From 1 upward
        // (for example 1 to 2) it returns a kind 1 Observable for the ad instead of showing it
        // here.
        AdLoadState adLoadState = (AdLoadState) this.owner;
        ViewGroup viewGroup = (ViewGroup) this.payload;
        AdInfo adInfo = (AdInfo) obj;
        int i = adLoadState.attemptCount;
        if (i == 0) {
            adLoadState.attemptCount = i + 1;
            adLoadState.loading = true;
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(adInfo.getAdPositionId());
            sb.append(StringDecoder.decode(""));
            sb.append(adInfo.getUnion());
            LogUtils.logDebug(sb.toString());
            adInfo.showAd(viewGroup);
            return Observable.empty();
        }
        adLoadState.attemptCount = i + 1;
        StringBuilder sb2 = new StringBuilder();
        sb2.append(StringDecoder.decode(""));
        sb2.append(adInfo.getAdPositionId());
        sb2.append(StringDecoder.decode(""));
        sb2.append(adInfo.getUnion());
        LogUtils.logDebug(sb2.toString());
        return Observable.create(new AdCallbackDispatcher((AdLoadState) this.owner, adInfo));
    }

    @Override
    public void onLoadMore() {
        Function1 action = (Function1) this.owner;
        LoadMoreHelper loadMoreHelper = (LoadMoreHelper) this.payload;
        // Throws if the helper is null; a null action is allowed and simply does nothing.
        Intrinsics.checkNotNullParameter(loadMoreHelper, StringDecoder.decode(""));
        if (action != null) {
            action.invoke(loadMoreHelper);
        }
    }

    @Override
    public void onRefresh() {
        Function1 action = (Function1) this.owner;
        SwipeRefreshView refreshHelper = (SwipeRefreshView) this.payload;
        // Same null rules as onLoadMore: the refresh view must be non-null, the action may be
        // null.
        Intrinsics.checkNotNullParameter(refreshHelper, "");
        if (action != null) {
            action.invoke(refreshHelper);
        }
    }

    @Override
    public void accept(Object obj) {
        // The emitted item must be a Long, or the cast throws.
        VirusKillOverallActivity.onTimerTick((VirusScanListener) this.owner, (VirusKillOverallActivity) this.payload, (Long) obj);
    }

    @Override
    public void onResult(int i) {
        AntiSdk.deliverResult((AntiSpamCallback) this.owner, (Handler) this.payload, i);
    }
}
