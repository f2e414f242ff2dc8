package app.stats;

import android.content.pm.PackageStats;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PackageStatsObserver extends IInterface {
    void onPackageStats(PackageStats stats, boolean succeeded) throws RemoteException;

    /**
     * The descriptor must match the caller's interface token, or enforceInterface rejects the call
     * before any field is read.
     */
    abstract class Stub extends Binder implements PackageStatsObserver {

        public Stub() {
            attachInterface(this, "android.content.pm.IPackageStatsObserver");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers interface queries with the descriptor alone, reading nothing from data.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("android.content.pm.IPackageStatsObserver");
                    return true;
                }
                // Read order is fixed by the sender: a presence int, then stats only if it is
                // nonzero, then the succeeded int.
                case FIRST_CALL_TRANSACTION: {
                    data.enforceInterface("android.content.pm.IPackageStatsObserver");
                    PackageStats stats;
                    if (data.readInt() != 0) {
                        stats = PackageStats.CREATOR.createFromParcel(data);
                    } else {
                        stats = null;
                    }
                    boolean succeeded;
                    succeeded = data.readInt() != 0;
                    onPackageStats(stats, succeeded);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
    }

}
