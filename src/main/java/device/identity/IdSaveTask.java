/*
 * Saves one identity record on DeviceIdHelper's executor through store.a(info, true, false),
 * remoteSource.a and store.a(info), calling info.h() first when d() is false or e() is empty. The
 * finally block runs store.d() even when a step throws.
 */
package device.identity;

import android.text.TextUtils;

import com.baidu.mobstat.br;
import com.baidu.mobstat.bw;

import java.util.Objects;

public class IdSaveTask implements Runnable {
    public final DeviceIdHelper helper;
    public final bw.a info;

    public IdSaveTask(DeviceIdHelper helper, bw.a info) {
        this.helper = helper;
        this.info = info;
    }

    @Override public void run() {
        try {
            bw.a info = this.info;
            DeviceIdHelper helper = this.helper;
            Objects.requireNonNull(helper);
            Objects.requireNonNull(info, "cuidV270Info should not be null");
            // Taken before h() can run, so remoteSource.a receives the value from before that
            // call.
            br localInfo = info.i();

            if (!info.d() || TextUtils.isEmpty(info.e())) {
                info.h();
            }

            helper.store.a(info, true, false);

            helper.remoteSource.a(localInfo);

            helper.store.a(info);
        }
        finally {
            // 释放 loadOrCreateInfo 中调用 store.c() 后的状态
            helper.store.d();
        }
    }
}
