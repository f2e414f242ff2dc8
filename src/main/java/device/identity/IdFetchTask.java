/*
 * Hands the cached info's k() and g() values to DeviceIdHelper.sharedFetcher on the helper's
 * executor. It repeats getDeviceId's checks first, since the fetcher may have been cleared after
 * the task was queued.
 */
package device.identity;

import android.text.TextUtils;

import com.baidu.mobstat.bw;

public class IdFetchTask implements Runnable {

    public final bw.a info;

    public IdFetchTask(DeviceIdHelper helper, bw.a info) {
        this.info = info;
    }

    @Override public void run() {
        if (DeviceIdHelper.sharedFetcher == null) {
            return;
        }
        bw.a info = this.info;
        if (info == null || info.f() || TextUtils.isEmpty(info.g())) {
            DeviceIdHelper.sharedFetcher = null;
            return;
        }
        DeviceIdHelper.sharedFetcher.fetch(info.k(), info.g(), new DeviceIdHelper.Callback2() {
        });
    }

}
