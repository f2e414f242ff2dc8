/*
 * Obtains the advertising identifier and its limit-ad-tracking flag by binding to the Play
 * services identifier service and sending it two raw binder transactions. fetchInfo checks the
 * calling thread and the store package, binds with a new AdIdServiceConnection, and blocks until
 * that connection's queue receives the binder. It then reads the id and the flag into an AdIdInfo.
 * Once bindService has succeeded, the binding is released in a finally block, whether the
 * transactions succeed or throw.
 */
package ads.loader;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Fetches the Google Play Advertising ID.
 * Must be called from a background thread.
 */
public final class AdvertisingIdFetcher {

    public final AdIdInfo fetchInfo(Context context) throws Exception {
        // Service connection callbacks are delivered on the main looper, so blocking in
        // awaitBinder on that thread would wait for a callback that could never run.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }
        PackageManager pm = context.getPackageManager();
        // Throws NameNotFoundException when the store
        // package is absent, before any binding is attempted.
        pm.getPackageInfo("com.android.vending", 0);
        // A fresh connection is needed for each call, because awaitBinder refuses a second use.
        AdIdServiceConnection connection = new AdIdServiceConnection();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        // A false return means nothing was bound, so there is nothing to unbind.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw new IOException("Google Play connection failed");
        }
        try {
            // Blocks with no timeout until onServiceConnected hands over the binder.
            IBinder binder = connection.awaitBinder();
            String adId;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                binder.transact(1, data, reply, 0);
                // Rethrows any exception the remote side wrote into the reply before the result is
                // read.
                reply.readException();
                adId = reply.readString();
            } finally {
                // Both parcels come from the pool, so they are recycled even when the transaction
                // throws.
                reply.recycle();
                data.recycle();
            }
            boolean limitAdTracking;
            data = Parcel.obtain();
            reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // The second transaction carries an int argument after the token, and any nonzero
                // reply int is taken as the flag being set.
                data.writeInt(1);
                binder.transact(2, data, reply, 0);
                reply.readException();
                limitAdTracking = reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
            return new AdIdInfo(adId, limitAdTracking);
        } finally {
            // Runs on success and on failure alike, so the service is unbound after both
            // transactions or after any exception between them.
            context.unbindService(connection);
        }
    }

    public final class AdIdServiceConnection implements ServiceConnection {
        public boolean connected = false;
        /**
         * The capacity is one: the connection callback deposits a single binder and awaitBinder
         * takes it.
         */
        public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

        private AdIdServiceConnection() {}

        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            try {
                this.binderQueue.put(binder);
            } catch (InterruptedException ignored) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {}

        public final IBinder awaitBinder() throws InterruptedException {
            // Guards against a second wait on the same connection, which would block forever once
            // the single binder has been taken.
            if (this.connected) {
                throw new IllegalStateException();
            }
            this.connected = true;
            return this.binderQueue.take();
        }
    }

    public final class AdIdInfo {
        public final String advertisingId;
        public final boolean limitAdTracking;

        public AdIdInfo(String advertisingId, boolean limitAdTracking) {
            this.advertisingId = advertisingId;
            this.limitAdTracking = limitAdTracking;
        }
    }
}
