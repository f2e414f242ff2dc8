/*
 * Ties a view's readiness callback to activity lifecycle events. The constructor registers
 * lifecycle callbacks on the Application and builds a CountdownTimer from the bid item's
 * statusEmpty, whose runnable calls tryNotifyReady(false). startPendingTimer marks a resume as
 * pending and starts the timer. Resuming the tracked activity restarts the timer while the resume
 * is pending, pausing it stops the timer, and destroying it unregisters the callbacks.
 * Notifications are posted to the main thread through ReadyNotifier.
 */
package ads.core;

import app.feedback.ui.ActivityLifecycleAdapter;
import app.feedback.ui.CountdownTimer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import ads.loader.SessionManager;

import ad.bidding2.BidItemBase;
import ad.bidding2.Placement;

import ad.adx.cache.ReportSender;

public final class ActivityViewTracker
{
    /**
     * Set to null after unregistering, so a later destroy event does not unregister again.
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    public View view;
    public Placement controller;
    public CountdownTimer delayedTask;
    public ReadyCallback readyCallback;
    /**
     * Stays null until an activity resumes while the controller state is not 4.
     */
    public Activity activity = null;
    /**
     * Once true, each resume of the tracked activity calls startPendingTimer again.
     */
    public boolean resumePending = false;


    public interface ReadyCallback
    {
        void onReady();
    }

    public ActivityViewTracker(View view, Placement controller, ReadyCallback readyCallback)
    {
        this.view = view;
        this.controller = controller;
        this.readyCallback = readyCallback;

        // Registering lifecycle callbacks needs an Application, so a non-Application context falls
        // back to the session's context.
        Context context = view.getContext().getApplicationContext();
        if (!(context instanceof Application)) {
            context = SessionManager.getInstance().context;
        }

        // Effectively final copy so the anonymous callback can capture it for unregistering.
        Context finalContext = context;
        this.lifecycleCallbacks = new ActivityLifecycleAdapter()
        {
            @Override
            public final void onActivityResumed(Activity activity)
            {
                // The first resumed activity becomes the tracked one
                if (ActivityViewTracker.this.activity == null && !ActivityViewTracker.isForegroundState(ActivityViewTracker.this)) {
                    ActivityViewTracker.this.activity = activity;
                }
                // With state 4, a resume of any activity counts, not just the tracked one.
                if (ActivityViewTracker.this.activity == activity || ActivityViewTracker.isForegroundState(ActivityViewTracker.this)) {
                    if (ActivityViewTracker.this.resumePending) {
                        ActivityViewTracker.this.startPendingTimer();
                    }
                }
            }

            @Override
            public final void onActivityPaused(Activity activity)
            {
                // Stopping here keeps the timer's runnable from firing while the activity is
                // paused.
                if (ActivityViewTracker.this.activity == activity || ActivityViewTracker.isForegroundState(ActivityViewTracker.this)) {
                    ActivityViewTracker.this.delayedTask.stopTimer();
                }
            }

            @Override
            public final void onActivityDestroyed(Activity activity)
            {
                // Also matches when no activity has been tracked yet and the destroyed activity is
                // the view's own context.
                if (ActivityViewTracker.this.activity == activity || ActivityViewTracker.isForegroundState(ActivityViewTracker.this)
                        || (ActivityViewTracker.this.activity == null && ActivityViewTracker.this.view != null && ActivityViewTracker.this.view.getContext() == activity)) {
                    Application.ActivityLifecycleCallbacks callbacks = ActivityViewTracker.this.lifecycleCallbacks;
                    if (callbacks != null) {
                        ((Application) finalContext).unregisterActivityLifecycleCallbacks(callbacks);
                        ActivityViewTracker.this.lifecycleCallbacks = null;
                    }
                }
            }
        };
        // A failed registration is reported rather than thrown, and the tracker then gets no
        // lifecycle events.
        try {
            ((Application) context).registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
        } catch (Exception e) {
            ReportSender.reportTagged("Error", "Error, cannot registerActivityLifecycleCallbacks here!", SessionManager.getInstance().getSessionId());
        }

        // Timer expiry uses the non-forced path, so it still requires the view to be attached and
        // shown.
        this.delayedTask = new CountdownTimer(this.controller.bidItem.statusEmpty, new Runnable()
        {
            public final void run()
            {
                ActivityViewTracker.this.tryNotifyReady(false);
            }
        });
    }

    public static boolean isForegroundState(ActivityViewTracker tracker)
    {
        return tracker.controller.state == 4;
    }

    public final void startPendingTimer()
    {
        BidItemBase bidItem;
        this.resumePending = true;
        bidItem = this.controller.bidItem;
        // For example, statusReady 2 with statusEmpty 0 starts the timer, while statusEmpty -1
        // only records the pending flag.
        if (bidItem.statusReady == 2 && bidItem.statusEmpty >= 0) {
            this.delayedTask.startTimer();
        }
    }

    public final void tryNotifyReady(boolean force)
    {
        // State 2 suppresses every notification, forced ones included.
        if (this.controller.state == 2) {
            return;
        }
        // force skips the attached and visible check.
        if (force) {
            if (this.readyCallback != null) {
                SessionManager.getInstance().runOnMainThread(new ReadyNotifier(this));
            }
            return;
        }
        // Only notify when the view is attached and visible
        if (this.view != null && this.view.getParent() != null && this.view.isShown() && this.readyCallback != null) {
            SessionManager.getInstance().runOnMainThread(new ReadyNotifier(this));
        }
    }
}
