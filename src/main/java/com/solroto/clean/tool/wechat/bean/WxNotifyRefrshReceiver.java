/*
 * A broadcast receiver that ignores every broadcast it receives and exposes a refresh action name
 * and an id of -2 as public constants.
 */
package com.solroto.clean.tool.wechat.bean;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.StringDecoder;

public class WxNotifyRefrshReceiver extends BroadcastReceiver {

    public static final String REFRESH_ACTION = StringDecoder.decode("");
    public static final int REFRESH_ID = -2;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
