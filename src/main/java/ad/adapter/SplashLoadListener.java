/*
 * Receives the splash load result for one SplashAd2. Failures and timeouts go to dispatchError; a
 * successful load reports the expiry, stores the splash view and attaches the interaction
 * listener.
 */
package ad.adapter;

import android.os.SystemClock;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.qq.e.comm.adevent.ADEvent;

import app.config2.LogUtils;
import app.util.StringDecoder;

public class SplashLoadListener implements TTAdNative.SplashAdListener {
    public final SplashAd2 splashAd;

    public SplashLoadListener(SplashAd2 splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public void onError(int code, String msg) {
        LogUtils.logDebug(StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
        Log.d(SplashAd2.TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
        // Every SDK error maps to 5004; the SDK's own code only appears in the logs.
        SplashAd2.dispatchError(splashAd, 5004);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        Log.d(SplashAd2.TAG, StringDecoder.decode("") + ttSplashAd);
        if (ttSplashAd == null) {
            SplashAd2.dispatchError(splashAd, 5004);
            return;
        }

        if (splashAd.adListener != null) {
            // Event 7 carries the absolute expiry, so an elapsedRealtime of 10,000 plus 1,800,000
            // gives 1,810,000.
            splashAd.adListener.onADEvent(new ADEvent(7,
                new Object[]{SystemClock.elapsedRealtime() + splashAd.expireTimeout}));
        }

        splashAd.splashView = ttSplashAd.getSplashView();
        if (splashAd.skipView != null) {
            // With a custom skip view the SDK countdown is turned off, leaving the ending to the
            // skip view and its delayed runnable.
            ttSplashAd.setNotAllowSdkCountdown();
        }
        // 设置SplashAd的交互监听器
        ttSplashAd.setSplashInteractionListener(new SplashInteractionListener2(this));
    }

    @Override
    public void onTimeout() {
        Log.d(SplashAd2.TAG, StringDecoder.decode(""));
        // A timeout is reported as 4011, distinct from the 5004 used for load errors.
        SplashAd2.dispatchError(splashAd, 4011);
    }
}
