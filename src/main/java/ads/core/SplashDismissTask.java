/*
 * Runnable that ends a splash session. It removes the given lifecycle callbacks from the
 * application and, when OfferTracker finds the offer openable, sends a resource-load report with
 * code 6 for the unit and request. The holder's context must be the Application, because it is
 * cast to one.
 */
package ads.core;

import app.feedback.ui.ActivityLifecycleAdapter;

import android.app.Application;

import ad.bidding2.AdRequestInfo;

import ad.adx.cache.ReportSender;

/**
 * Unregisters the lifecycle callbacks and sends a report for the request when required.
 */
public final class SplashDismissTask implements Runnable {

    public final TaskContext activityHolder;
    public final ActivityLifecycleAdapter lifecycleCallbacks;
    public final AdRequestInfo adInfo;
    public final String unitId;
    public final String requestId;

    public SplashDismissTask(TaskContext activityHolder, ActivityLifecycleAdapter lifecycleCallbacks, AdRequestInfo adInfo, String unitId, String requestId) {
        this.activityHolder = activityHolder;
        this.lifecycleCallbacks = lifecycleCallbacks;
        this.adInfo = adInfo;
        this.unitId = unitId;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        ((Application) this.activityHolder.context).unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
        if (OfferTracker.isOfferOpenable(this.activityHolder.context, this.adInfo)) {
            ReportSender.reportResourceLoad(this.unitId, this.adInfo.adFormat, this.requestId, 6, null, 0L, 0L);
        }
    }
}
