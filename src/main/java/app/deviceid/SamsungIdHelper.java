/*
 * Reads a device id synchronously from the Samsung device id service. fetchDeviceId binds, then
 * blocks on a one-slot queue until the connection callback puts the binder there. It sends
 * transaction 1 with the interface token, reads back a string, reports onSuccess or onFailed, and
 * unbinds.
 */
package app.deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import java.util.concurrent.LinkedBlockingQueue;

import oaid.OaidCallback;

public final class SamsungIdHelper {

    /**
     * A capacity-one handoff between the main-thread connection callback and the thread waiting in
     * fetchDeviceId; put blocks if an earlier binder was never taken.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            try {
                binderQueue.put(binder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    public Context context;

    public SamsungIdHelper(Context context) {
        super();
        this.context = context;
    }

    public void fetchDeviceId(OaidCallback callback) {
        try {
            // The lookup result is not used; a missing package only prints a stack trace and the
            // bind is still attempted.
            this.context.getPackageManager().getPackageInfo("com.samsung.android.deviceidservice", 0);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        Intent intent = new Intent();
        intent.setClassName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService");
        boolean isSuccess = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        if (isSuccess) {
            try {
                String result = null;
                // Connection callbacks arrive on the main thread, so this take can only return
                // when fetchDeviceId runs on another thread; it has no timeout.
                IBinder service = binderQueue.take();
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    service.transact(1, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } catch (Throwable th) {
                    th.printStackTrace();
                    // Parcels are recycled here before rethrowing, and after the try on success,
                    // so each path recycles them once.
                    reply.recycle();
                    data.recycle();
                    throw th;
                }
                reply.recycle();
                data.recycle();

                // result can be null if the service replied with a null string; it is passed on as
                // is.
                callback.onSuccess(result, false);
            } catch (Throwable th2) {
                // Covers an interrupted take and transaction errors rethrown from inside.
                th2.printStackTrace();
                callback.onFailed();
            } finally {
                context.unbindService(connection);
            }

        } else {
            callback.onFailed();
        }
    }


}
