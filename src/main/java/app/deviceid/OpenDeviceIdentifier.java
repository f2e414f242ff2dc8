/*
 * Binder client for the OpenDeviceIdentifierService interface. The proxy writes the interface
 * descriptor into each request and sends transaction 1 to read the id string or transaction 2 to
 * read an int status. Any remote exception is rethrown through readException. Both parcels are
 * recycled in finally, whether the call returns or throws. The stub class holds the transaction
 * codes and a DEFAULT_VALUE read only to load the class.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenDeviceIdentifier extends IInterface {

    abstract class OpenDeviceIdStub extends Binder implements OpenDeviceIdentifier {
        private static final String DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService";
        /**
         * The remote side dispatches on these codes, so changing either one sends a different
         * call.
         */
        static final int TRANSACTION_getOaid = 1;
        static final int TRANSACTION_getOAIDStatus = 2;

        public static final int DEFAULT_VALUE;

        static {
            DEFAULT_VALUE = 0;
        }

        public static final class OpenDeviceIdProxy implements OpenDeviceIdentifier {

            public IBinder remote;

            public OpenDeviceIdProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public String getOpenId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getOaid, _data, _reply, 0);
                    _reply.readException();
                    // The string is read before finally recycles the reply.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isSupported() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getOAIDStatus, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    // Any nonzero int reads as true, so 1 and -1 both give true.
                    return result != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }

    String getOpenId() throws RemoteException;

    boolean isSupported() throws RemoteException;
}
