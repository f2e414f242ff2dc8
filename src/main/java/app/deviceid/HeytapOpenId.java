/*
 * Binder interface type for the Heytap open-id service. The stub's static DEFAULT_VALUE is read
 * only to initialise the class, and its proxy just carries the remote binder that HeytapIdHelper
 * transacts on directly.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface HeytapOpenId extends IInterface {

    abstract class HeytapOpenIdStub extends Binder implements HeytapOpenId {
        public static final int DEFAULT_VALUE;

        static {
            DEFAULT_VALUE = 0;
        }

        public static final class HeytapOpenIdProxy implements HeytapOpenId {
            public IBinder remote;

            public HeytapOpenIdProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
