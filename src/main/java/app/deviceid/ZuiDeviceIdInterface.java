/*
 * Client proxy for the com.zui.deviceidservice Binder interface. getDeviceId sends transaction 1
 * carrying only the interface token and returns the reply string. When the call or readException
 * fails, it prints the stack trace and returns null. Parcels are recycled on both paths.
 */
package app.deviceid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface ZuiDeviceIdInterface extends IInterface {

    final class ZuiDeviceIdProxy implements ZuiDeviceIdInterface {
        public IBinder remote;

        public ZuiDeviceIdProxy(IBinder binder) {
            this.remote = binder;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }

        public final String getDeviceId() {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                remote.transact(1, _data, _reply, 0);
                _reply.readException();
                return _reply.readString();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
    }
}
