/*
 * Receives callbacks from the Getui push SDK by extending GTIntentService. Notification clicks go
 * to a callback held in PushClickHolder. The assigned client id is logged and saved to shared
 * preferences, and command results are logged. Arrival, transmitted data, online state and service
 * pid events are ignored.
 */
package com.solroto.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.net2.AppUtils;

import app.push.PushClickHolder;

import app.util.StringDecoder;

public final class GetuiIntentService extends GTIntentService {
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gTNotificationMessage) {
        // The callback is read once into a local so the null check and the call see the same
        // value; when none is registered the click is dropped.
        Function2<? super Context, ? super GTNotificationMessage, Unit> callback = PushClickHolder.clickCallback;
        if (callback != null) {
            callback.invoke(context, gTNotificationMessage);
        }
    }

    @Override
    public void onReceiveClientId(Context context, String str) {
        Log.e(TAG, StringDecoder.decode("") + str);
        SharedPreferences preferences = AppUtils.getPreferences(context, StringDecoder.decode(""));
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(StringDecoder.decode(""), str);
        // apply writes in the background without reporting failure; each new client id overwrites
        // the stored one under the same key.
        edit.apply();
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gTCmdMessage) {
        Log.d(TAG, StringDecoder.decode("") + gTCmdMessage);
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gTNotificationMessage) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gTTransmitMessage) {
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean z) {
    }

    @Override
    public void onReceiveServicePid(Context context, int i) {
    }
}
