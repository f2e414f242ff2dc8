/*
 * Fetches a device id from the com.zui.deviceidservice service. fetchZuiId binds, and since
 * service is still null right after binding, it parks the callback in pendingCallback.
 * onServiceConnected then wraps the binder, reads the id, reports it and calls release, which
 * clears service and unbinds.
 */
package app.deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import oaid.OaidCallback;

public final class ZuiIdHelper {

    public ZuiDeviceIdInterface service;

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ZuiIdHelper.this.service = new ZuiDeviceIdInterface.ZuiDeviceIdProxy(service);
            OaidCallback callback = pendingCallback;
            // Cleared before use so a reconnection does not report to the same callback twice.
            pendingCallback = null;
            if (null != callback) {
                try {
                    String zuiID = ((ZuiDeviceIdInterface.ZuiDeviceIdProxy) ZuiIdHelper.this.service).getDeviceId();
                    callback.onSuccess(zuiID, false);
                } catch (Throwable th) {
                    callback.onFailed();
                }
                // Only runs when a callback was pending; a connection with none keeps service set
                // and the binding open.
                release();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public Context context;

    private OaidCallback pendingCallback;

    private void release() {
        service = null;
        try {
            // unbindService throws IllegalArgumentException for a connection that is not
            // registered, as after a failed bind; that case is ignored here.
            context.unbindService(connection);
        } catch (IllegalArgumentException ignored) {
        }
    }

    public ZuiIdHelper(Context context) {
        super();
        this.context = context;
    }

    public void fetchZuiId(OaidCallback callback) {
        try {
            Intent intent = new Intent();
            intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
            boolean isSuccess = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            String zuiID = null;
            // service is set by onServiceConnected, which runs after bindService returns. On a
            // first call the id is fetched once onServiceConnected runs.
            if (isSuccess && null != service) {
                zuiID = ((ZuiDeviceIdInterface.ZuiDeviceIdProxy) service).getDeviceId();
                callback.onSuccess(zuiID, false);
            } else if (isSuccess) {
                // Returning here skips release, so the binding stays open until onServiceConnected
                // finishes.
                pendingCallback = callback;
                return;
            } else {
                callback.onFailed();
            }
        } catch (Throwable th) {
            callback.onFailed();
        }
        release();

    }
}
