/*
 * Turns Bytedance splash interaction callbacks into ADListener events on the SplashAd2 reached
 * through its load listener. Skip, time-over, the delayed click handling and the skip-view
 * runnable all lead toward dispatchSkip, whose finished flag lets only the first one through.
 */
package ad.adapter;

import app.click2.ClickRouter;
import app.click2.DispatchRunnable;

import app.clean.handler.AdEventUtils;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.qq.e.comm.adevent.ADListener;

import app.util.StringDecoder;

public class SplashInteractionListener2 implements TTSplashAd.AdInteractionListener {
    // 持有真正的 SplashLoadListener
    public final SplashLoadListener loader;

    public SplashInteractionListener2(SplashLoadListener loader) {
        this.loader = loader;
    }

    @Override
    public void onAdShow(View view, int i) {
        Log.d(SplashAd2.TAG, StringDecoder.decode("") + i);
        // Event 3 is withheld once a skip or error has finished the ad, but event 6 below is sent
        // regardless.
        if (!loader.splashAd.finished) {
            ADListener adListener = loader.splashAd.adListener;
            if (adListener != null) {
                AdEventUtils.showEvent(3, adListener);
            }
        }
        if (loader.splashAd.adListener != null) {
            AdEventUtils.showEvent(6, loader.splashAd.adListener);
        }
        if (loader.splashAd.skipView != null) {
            // 实现点击跳过
            DispatchRunnable runnable = new DispatchRunnable(loader.splashAd);
            loader.splashAd.skipView.setOnClickListener(new ClickRouter(this, runnable));
            loader.splashAd.mainHandler.postDelayed(runnable, loader.splashAd.timeoutDelay);
        }
    }

    @Override
    public void onAdClicked(View view, int i) {
        Log.d(SplashAd2.TAG, StringDecoder.decode("") + i);
        if (!loader.splashAd.finished) {
            ADListener adListener = loader.splashAd.adListener;
            if (adListener != null) {
                AdEventUtils.showEvent(4, adListener);
            }
        }
        // Click types 2, 3 and 5 fall through to one branch that calls dispatchSkip one second
        // (1000 ms) later; any other type leaves the splash running.
        switch (i) {
            case 2:

            case 3:

            case 5:
                loader.splashAd.mainHandler.postDelayed(
                        () -> SplashAd2.dispatchSkip(loader.splashAd), 1000);
                break;
        }
    }

    @Override
    public void onAdSkip() {
        Log.d(SplashAd2.TAG, StringDecoder.decode(""));
        // Both skip and time-over report through dispatchSkip, so only the first ending callback
        // reaches the listener.
        SplashAd2.dispatchSkip(loader.splashAd);
    }

    @Override
    public void onAdTimeOver() {
        Log.d(SplashAd2.TAG, StringDecoder.decode(""));
        SplashAd2.dispatchSkip(loader.splashAd);
    }
}
