package ad.provider;

import com.solroto.adsdk.model.AdInfo;

import java.util.Objects;

import app.config2.ActivityHelper;
import app.config2.LogUtils;
import app.clean.handler.CleanTaskHandler;
import app.util.StringDecoder;

import ad.event.AdEventCallback;

import o0O000O.OooOOOO_2;
import o0OoOoOO.OooO0O0_2;

public class AdLoadState {

    public final String TAG = StringDecoder.decode("");

    public OooO0O0_2 loadDisposable;

    public OooO0O0_2 disposable;

    public int attemptCount = 0;

    public volatile boolean loading = false;

    public boolean requested;

    public AdEventCallback callback;

    public boolean finished;

    public OooOOOO_2<AdInfo> emitter;

    public AdInfo adInfo;

    public static void retryLoad(AdLoadState state) {
        Objects.requireNonNull(state);
        try {
            if (state.disposable != null && !state.disposable.OooO00o()) {
                state.disposable.dispose();
            }
            ActivityHelper.runOnMainThread(new CleanTaskHandler(state));
        } catch (Exception e) {
            LogUtils.logDebug(state.TAG + e.getMessage());
        }
    }

}
