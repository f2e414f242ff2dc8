/*
 * Connects a CleanBigFileActivity to two callback interfaces: onComplete runs the activity's
 * static completion handler, and accept passes the received int straight to showBarColor.
 */
package app.clean.listeners;

import com.solroto.clean.ui.main.activity.CleanBigFileActivity;

import app.callback2.IntCallback;

import app.callback4.Callback2;

public final class BigFileCallback implements IntCallback, Callback2 {
    public final CleanBigFileActivity activity;

    public BigFileCallback(CleanBigFileActivity activity, int i) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        CleanBigFileActivity.handleComplete(activity);
    }

    @Override
    public void accept(int value) {
        activity.showBarColor(value);
    }
}
