/*
 * Sends a local broadcast, restricted to this app's package, carrying the config key, a request
 * JSON and the area code. The action string is hashed from the package name. A null context or any
 * exception ends the run without sending.
 */
package ad.bidding;

import android.content.Context;
import android.content.Intent;

import ads.config.AdUtils;
import ads.config2.AdConfig;
import ads.loader.SessionManager;
import ads.util.HashUtil;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class DataBroadcastTask implements Runnable {
    public final ImpressionTracker contextHolder;
    public final AdConfig params;

    public DataBroadcastTask(ImpressionTracker contextHolder, AdConfig params) {
        this.contextHolder = contextHolder;
        this.params = params;
    }

    @Override
    public void run() {
        try {
            Context context = contextHolder.context;
            if (context == null) {
                return;
            }

            String packageName = context.getPackageName();
            // action is derived from the package name repeated twice
            String opData = "";
            for (int i = 0; i < 2; i++) {
                opData = opData + packageName;
            }

            // The same hashed string is both the intent action and the extra key for params.key,
            // so a receiver must compute it the same way to read the key.
            String action = HashUtil.encode(opData);
            Intent localIntent = new Intent(action);
            localIntent.putExtra(action, params.key);
            localIntent.putExtra("data", AdUtils.buildRequestJson().toString());
            synchronized (SessionManager.getInstance()) {
            }
            // The "denied" extra is always put as an explicit null String array.
            localIntent.putExtra("denied", (String[]) null);
            localIntent.putExtra("area", SessionManager.getInstance().getAreaCode());
            // setPackage keeps delivery to receivers inside this app.
            localIntent.setPackage(packageName);
            LocalBroadcastManager.getInstance(contextHolder.context).sendBroadcast(localIntent);
        } catch (Throwable t) {
        }
    }
}
