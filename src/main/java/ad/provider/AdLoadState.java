/*
 * Mutable state shared across one ad load sequence: the attempt counter, the showing flag, a
 * parked emitter and ad, pending disposables and an optional event callback. AdCallbackDispatcher
 * and AdLoadListener read and write these fields directly. retryLoad disposes the current
 * subscription and posts a CleanTaskHandler for the state to the main thread; any exception there
 * is logged, not thrown.
 */
package ad.provider;

import com.solroto.adsdk.model.AdInfo;

import java.util.Objects;

import app.config2.ActivityHelper;
import app.config2.LogUtils;
import app.clean.handler.CleanTaskHandler;
import app.util.StringDecoder;

import ad.event.AdEventCallback;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

public class AdLoadState {

    public final String TAG = StringDecoder.decode("");

    public Disposable loadDisposable;

    public Disposable disposable;

    public int attemptCount = 0;

    /**
     * Volatile because it is written from ad callbacks and read when a kind 1 subscribe decides to
     * park or emit.
     */
    public volatile boolean loading = false;

    public boolean requested;

    public AdEventCallback callback;

    public boolean finished;

    public ObservableEmitter<AdInfo> emitter;

    public AdInfo adInfo;

    public static void retryLoad(AdLoadState state) {
        Objects.requireNonNull(state);
        try {
            if (state.disposable != null && !state.disposable.isDisposed()) {
                state.disposable.dispose();
            }
            ActivityHelper.runOnMainThread(new CleanTaskHandler(state));
        } catch (Exception e) {
            LogUtils.logDebug(state.TAG + e.getMessage());
        }
    }

}
