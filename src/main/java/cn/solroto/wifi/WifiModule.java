package cn.solroto.wifi;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import ads.config.AppContext;
import app.ui.click.NetworkMonitor;

import com.solroto.clean.ui.notifition.NotificationService;
import com.solroto.methodchannel.MethodChannel;

import kotlin.Unit;

/**
 * The Wi-Fi part's module: a ContextWrapper over the Application, made by BaseApplication at start.
 * Its code reaches the Application through AppContext, and hears of network changes through the
 * NetworkMonitor, whose receiver is registered here.
 */
public class WifiModule extends ContextWrapper {

    public WifiModule(Context base) {
        super(base);
        // The settings' notification switch turns the resident notification on and off on this channel.
        new MethodChannel("wifi").addMethodCallHandler((call, result) -> {
            if ("openNotification".equals(call.getMethod())) {
                Intent intent = new Intent(this, NotificationService.class);
                if (Boolean.TRUE.equals(call.getArguments())) {
                    startService(intent);
                } else {
                    stopService(intent);
                }
            }
            return Unit.INSTANCE;
        });
        AppContext.context = base;
        NetworkMonitor monitor = NetworkMonitor.instance;
        if (base instanceof Application) {
            monitor.application = (Application) base;
        }
        base.registerReceiver(monitor.receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
