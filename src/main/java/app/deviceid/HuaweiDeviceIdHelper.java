/*
 * Requests the OAID from the com.huawei.hwid package through an asynchronous bind. requestOpenId
 * stores the callback and binds an OpenDeviceConnection. When it connects, the binder is wrapped,
 * getOpenId and isSupported are called in turn, and their results go to onSuccess. unbind then
 * releases the binding and clears service, context and callback. A failed bind reports onFailed at
 * once. Because unbind nulls context, a helper serves one request, and later calls to
 * requestOpenId return early without any callback.
 */
package app.deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import oaid.OaidCallback;

public final class HuaweiDeviceIdHelper {

    public OpenDeviceIdentifier service;
    public ServiceConnection conn;
    public OaidCallback callback;

    public final class OpenDeviceConnection implements ServiceConnection {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // reading the stub's static field makes sure the stub class is initialised
            int stubValue = OpenDeviceIdentifier.OpenDeviceIdStub.DEFAULT_VALUE;
            OpenDeviceIdentifier identifier;
            // A null binder leaves service null and skips both the callback and unbind.
            if (service == null) {
                identifier = null;
            } else {
                IInterface localInterface = service.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                identifier = localInterface != null && localInterface instanceof OpenDeviceIdentifier
                        ? (OpenDeviceIdentifier) localInterface
                        : new OpenDeviceIdentifier.OpenDeviceIdStub.OpenDeviceIdProxy(service);
            }
            HuaweiDeviceIdHelper.this.service = identifier;
            if (HuaweiDeviceIdHelper.this.service != null) {
                try {
                    if (callback != null) {
                        String oaid = HuaweiDeviceIdHelper.this.service.getOpenId();
                        // The second onSuccess argument is transaction 2's int reply, true when
                        // nonzero.
                        boolean isOaidTrackLimited = HuaweiDeviceIdHelper.this.service.isSupported();
                        callback.onSuccess(oaid, isOaidTrackLimited);
                    }
                } catch (RemoteException e) {
                    if (callback != null) {
                        callback.onFailed();
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onFailed();
                    }
                } finally {
                    // Runs after success or failure, so the binding is released once per
                    // connection.
                    HuaweiDeviceIdHelper.unbind(HuaweiDeviceIdHelper.this);
                }

            }
        }
    }

    /**
     * Static so the connection class can call it on its outer instance. A null context means the
     * helper was already released, which makes repeat calls a no-op.
     */
    public static void unbind(HuaweiDeviceIdHelper helper) {
        if (helper.context == null) {
            return;
        }

        if (helper.conn != null) {
            helper.context.unbindService(helper.conn);
            helper.service = null;
            helper.context = null;
            helper.callback = null;
        }
    }

    public Context context;

    public HuaweiDeviceIdHelper(Context context) {
        this.context = context;
    }

    public void requestOpenId(OaidCallback callback) {
        this.callback = callback;

        if (context == null) {
            return;
        }

        conn = new OpenDeviceConnection();
        Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
        intent.setPackage("com.huawei.hwid");
        boolean bindResult = context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
        if (!bindResult && callback != null) {
            callback.onFailed();
        }
    }
}
