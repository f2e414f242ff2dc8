/*
 * Stops FloatingImageDisplayService when a broadcast with the expected action arrives. Its string
 * extra, read under the key ACTION_STOP, must equal either EXTRA_STOP_TYPE or EXTRA_STOP_SOURCE;
 * both values lead to the same stopService call. Any other value, or a missing extra, leaves the
 * service running.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solroto.clean.ui.usercenter.service.FloatingImageDisplayService;

import app.util.StringDecoder;

/**
 * Stops {@link FloatingImageDisplayService} when a matching broadcast arrives.
 */
public class FloatingStopReceiver extends BroadcastReceiver {


    /**
     * ACTION_STOP serves as the extra's key, while the other two constants are compared as its
     * values.
     */
    public static final String ACTION_STOP = StringDecoder.decode("");
    public static final String EXTRA_STOP_TYPE = StringDecoder.decode("");
    public static final String EXTRA_STOP_SOURCE = StringDecoder.decode("");

    @Override
    public void onReceive(Context context, Intent intent) {
        // equals is called on intent.getAction(), so the intent must carry an action; a null
        // action throws NullPointerException.
        if (intent.getAction().equals(StringDecoder.decode(""))) {
            String stopValue = intent.getStringExtra(ACTION_STOP);
            if (stopValue != null) {
                if (stopValue.equals(EXTRA_STOP_TYPE)) {
                    Intent stopServiceIntent = new Intent(context, FloatingImageDisplayService.class);
                    context.stopService(stopServiceIntent);
                } else if (stopValue.equals(EXTRA_STOP_SOURCE)) {
                    Intent stopServiceIntent = new Intent(context, FloatingImageDisplayService.class);
                    context.stopService(stopServiceIntent);
                }
            }
        }
    }
}
