/*
 * Listens for broadcasts and, only when a network is available, restarts network-dependent work.
 * It retries pending request logs, posts a preload task with no delay, and asks the given
 * SessionManager to request config using its own app id and key. When no network is available, the
 * broadcast is ignored.
 */
package ads.loader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ad.bidding.RequestLogger;

import ads.task.TaskExecutor;

import ad.adx.cache.PreloadManager;

import ads.util.SdkUtils;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    public final SessionManager configManager;

    public NetworkChangeReceiver(SessionManager requestManager) {
        this.configManager = requestManager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (SdkUtils.isNetworkAvailable(context)) {
            // 网络恢复运行
            RequestLogger.getInstance().retryPending();
            PreloadManager preloadManager = PreloadManager.getInstance();
            TaskExecutor.getInstance().postDelayed(preloadManager.new PreloadTask(), 0L);
            configManager.requestConfig(context, configManager.getAppId(), configManager.getAppKey());
        }
    }
}
