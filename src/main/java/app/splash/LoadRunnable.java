/*
 * Runnable that starts a splash ad request on the placement's shared loader. It works out a
 * timeout from the ad config. Unless skipTimeout is set, it arms a LoadTimeoutTask timer with that
 * timeout and attaches the task to the request as its session. It then sends an AdRequestInfo that
 * carries the context and the timeout to the loader.
 */
package app.splash;

import ad.bidding.BaseAdHandler;
import ads.config.ComponentResolver;
import ads.config2.AdConfig;
import ads.config2.AdConfigManager;
import ads.loader2.AdRequestInfo;
import com.didiglobal.booster.instrument.ShadowTimer;

import android.content.Context;

public final class LoadRunnable implements Runnable {
    public final SplashAd2 splashAd;
    public final boolean skipTimeout;

    public LoadRunnable(SplashAd2 splashAd, boolean skipTimeout) {
        this.splashAd = splashAd;
        this.skipTimeout = skipTimeout;
    }

    @Override
    public final void run() {
        int obtainTimeout;
        AdConfig config = ComponentResolver.resolve(AdConfigManager.getInstance(splashAd.appContext));
        // A missing config counts as a timeout of 0, so, for example, a null config leads to 5000
        // ms, while a configured 3000 stays 3000.
        long configuredTimeout = config != null ? config.timeout : 0L;
        // fall back to 5 seconds when no timeout is configured
        obtainTimeout = configuredTimeout == 0L ? 5000 : (int) configuredTimeout;

        // A live Activity is preferred as the request context; when the weak reference is null or
        // cleared, the application context is used.
        Context selfCtx = splashAd.activityRef != null ? splashAd.activityRef.get() : null;
        // timeoutTask is null exactly when skipTimeout is true, and each later use of it sits
        // behind a !skipTimeout check.
        LoadTimeoutTask timeoutTask = skipTimeout ? null : new LoadTimeoutTask(this);
        if (!skipTimeout) {
            // The timer is created only if the task does not already hold one, and the delay is
            // the same obtainTimeout value that goes into the request.
            if (timeoutTask.timer == null) {
                timeoutTask.timer = new ShadowTimer("\u200bcom.anythink.splashad.a.b");
            }
            timeoutTask.timer.schedule(timeoutTask.timeoutTask, obtainTimeout);
        }

        BaseAdHandler loader = splashAd.cacheManager;
        Context ctx = selfCtx != null ? selfCtx : splashAd.appContext;

        AdRequestInfo requestInfo = new AdRequestInfo();
        requestInfo.appContext = ctx;
        requestInfo.callback = null;
        requestInfo.priority = obtainTimeout;
        // skipTimeout is copied into enabled, and when it is true no session is attached, so the
        // request carries no timeout task.
        requestInfo.enabled = skipTimeout;
        if (!skipTimeout) {
            requestInfo.session = timeoutTask;
        }
        // The loader's own context and placement id are passed alongside requestInfo, whose
        // appContext may be the Activity instead.
        loader.request(loader.context, "4", loader.placementId, requestInfo);
    }
}
