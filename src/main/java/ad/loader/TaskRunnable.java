/*
 * Runnable with two jobs, chosen by the kind the constructor sets: 0 runs a LoadTask's timeout,
 * and 1 initializes device info for a SessionManager.
 */
package ad.loader;

import error.LoadError;

import ads.loader.SessionManager;

import ads.util.AdFormatUtil;
import ads.util.DeviceInfo;

import android.util.Log;

public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public TaskRunnable(LoadTask target) {
        kind = 0;
        this.target = target;
    }

    public TaskRunnable(SessionManager target) {
        kind = 1;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                runIgTask((LoadTask) target);
                break;
            case 1:
                runSdkInit((SessionManager) target);
                break;
        }
    }

    private void runIgTask(LoadTask loadTask) {
        // If the task already succeeded or failed, the timeout does nothing; otherwise it fails
        // with code 20001.
        if (loadTask.loaded.get()) return;
        loadTask.failLoad(new LoadError("20001", "Load timeout!"));
    }

    private void runSdkInit(SessionManager sm) {

        // Errors from device info setup are swallowed, so the debug logging below still runs.
        try {
            DeviceInfo.init(sm.context);
            DeviceInfo.initUniqueId(sm.context);
        } catch (Exception e) {
            // 忽略初始化异常
        }

        //Debug模式下打印更多的日志
        if (sm.isTestOrDebug()) {
            // Only in test or debug mode, this logs the SDK version and the advertising and
            // Android IDs between two banner lines.
            Log.i("anythink", "********************************** " + AdFormatUtil.getSdkVersion() + " *************************************");
            Log.i("anythink", "GAID(ADID): " + DeviceInfo.getAdvertisingId() + " , AndroidID: " + DeviceInfo.getAndroidId(sm.context));
            Log.i("anythink", "********************************** " + AdFormatUtil.getSdkVersion() + " *************************************");
        }
    }
}
