/*
 * Receives a broadcast and only writes a decoded error message to the log; the context and intent
 * are never read.
 */
package ui.accwidget.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.StringDecoder;

import app.util2.AppLog;

public final class BroadcastActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppLog.logError(StringDecoder.decode(""));
    }
}
