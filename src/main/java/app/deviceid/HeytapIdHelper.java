/*
 * Fetches an OUID string from the com.heytap.openid service over Binder and blocks the calling
 * thread while it does. fetchOuid binds with the shared connection, then sleeps so the connection
 * callback can store a proxy in service. It then sends the app's package name, the SHA-1 hex of
 * its first signing certificate and the key "OUID" in transaction 1, and reads back a string. The
 * result goes to the callback and is also returned, and when the bind succeeded, the binding is
 * dropped and service cleared before returning. Calls must come from a thread other than the main
 * looper.
 */
package app.deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.Objects;

import oaid.OaidCallback;

public final class HeytapIdHelper {

    public HeytapOpenId service;
    /**
     * Stores the proxy that fetchOuid reads after its sleep; any failure while resolving the
     * binder leaves service null, which fetchOuid treats as no service.
     */
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // reading the stub's static field makes sure the stub class is initialised
            int stubValue = HeytapOpenId.HeytapOpenIdStub.DEFAULT_VALUE;
            HeytapOpenId openId = null;
            try {
                if (iBinder != null) {
                    IInterface iInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
                    // queryLocalInterface returns a non-null object only when the service lives in
                    // this process; otherwise the raw binder is wrapped in a proxy that fetchOuid
                    // transacts on.
                    openId = (null != iInterface && iInterface instanceof HeytapOpenId) ? (HeytapOpenId) iInterface : new HeytapOpenId.HeytapOpenIdStub.HeytapOpenIdProxy(iBinder);
                }
            } catch (Throwable th) {
            }
            service = openId;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            service = null;
        }
    };
    public Context context;

    public HeytapIdHelper(Context context) {
        super();
        this.context = context;
    }

    /**
     * Returns an empty string when called on the main looper, with no callback at all, or when
     * binding fails. Returns null when the service was reached but the signature lookup or
     * transaction failed. The callback gets onSuccess only for a non-empty id and onFailed
     * otherwise.
     */
    public String fetchOuid(OaidCallback callback) {
        String ouid = "";
        // Connection callbacks are delivered on the main thread, so sleeping there would stop
        // service from being set during the wait.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return ouid;
        }
        Intent intent = new Intent();
        ComponentName cn = new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService");
        intent.setComponent(cn);
        intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");

        boolean isSuccess = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        if (isSuccess) {
            try {
                // A fixed three-second wait stands in for a handshake; if the connection has not
                // arrived by then, service is still null and the fetch is skipped.
                SystemClock.sleep(3000);
            } catch (Throwable th) {
                th.printStackTrace();
            }
            if (service != null) {
                String packageName = context.getPackageName();
                // From here on, a failed transaction leaves ouid null rather than empty; both
                // count as failure below.
                ouid = null;
                Signature[] signatureArr;
                try {
                    signatureArr = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
                } catch (Exception e) {
                    e.printStackTrace();
                    signatureArr = null;
                }
                String signatureSha1;
                if (signatureArr != null && signatureArr.length > 0) {
                    byte[] certBytes = signatureArr[0].toByteArray();
                    try {
                        MessageDigest sha1 = MessageDigest.getInstance("SHA1");
                        if (sha1 != null) {
                            byte[] digest = sha1.digest(certBytes);
                            StringBuilder stringBuilder = new StringBuilder();
                            int length = digest.length;
                            int i = 0;
                            while (i < length) {
                                // OR-ing in 256 forces a three-digit hex string, so substring(1,
                                // 3) keeps a two-digit byte with its leading zero: byte 0x0A gives
                                // 266, then "10a", then "0a"; byte -1 gives 511, then "1ff", then
                                // "ff".
                                stringBuilder.append(Integer.toHexString(digest[i] & 255 | 256).substring(1, 3));
                                i++;
                            }
                            signatureSha1 = stringBuilder.toString();
                        } else {
                            signatureSha1 = null;
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        signatureSha1 = null;
                    }
                } else {
                    signatureSha1 = null;
                }
                HeytapOpenId.HeytapOpenIdStub.HeytapOpenIdProxy proxy = (HeytapOpenId.HeytapOpenIdStub.HeytapOpenIdProxy) service;

                Objects.requireNonNull(proxy);
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The remote side reads these in this order: interface token, package name,
                    // signature hash (null if unavailable), then the id key.
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(packageName);
                    data.writeString(signatureSha1);
                    data.writeString("OUID");
                    proxy.remote.transact(1, data, reply, 0);
                    reply.readException();
                    ouid = reply.readString();
                } catch (Exception e3) {
                    e3.printStackTrace();
                } finally {
                    data.recycle();
                    reply.recycle();
                }

                if (!TextUtils.isEmpty(ouid)) {
                    callback.onSuccess(ouid, false);
                }
            }
            // Only reached when bindService returned true, since unbinding a connection that was
            // never registered throws IllegalArgumentException.
            context.unbindService(connection);
            service = null;
        }

        // A null or empty id reports failure here; onSuccess is only called for a non-empty id.
        if (TextUtils.isEmpty(ouid)) {
            callback.onFailed();
        }

        return ouid;
    }
}
