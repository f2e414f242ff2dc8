// Stand-in for the AnyThink (TopOn) SDK class com.anythink.china.common.service.ApkDownloadService, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.china.common.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import downloader.DownloadListener;

/** Download service: holds the running downloads by id; bound through its binder. */
public class ApkDownloadService extends Service {
    public final Map<String, DownloadListener> OooO0o0 = new ConcurrentHashMap<>();

    @Override
    public IBinder onBind(Intent intent) {
        OooO00o_2 binder = new OooO00o_2();
        binder.this$0 = this;
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    /** Binder of the service; gives the bound side the service itself. */
    public static class OooO00o_2 extends Binder {
        public ApkDownloadService this$0;
    }
}
