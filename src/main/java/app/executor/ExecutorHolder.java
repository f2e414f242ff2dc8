package app.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.didiglobal.booster.instrument.ShadowThreadPoolExecutor;

public abstract class ExecutorHolder {
    /**
     * With zero core threads, tasks queue behind one worker; up to three threads start only once
     * 2048 tasks wait, then new tasks are silently dropped.
     */
    public static final ThreadPoolExecutor executor = new ShadowThreadPoolExecutor(
            0, 3, 60L,
            TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(2048), new ThreadPoolExecutor.DiscardPolicy(), "\u200bXI.kM.XI.XI.XI.K0", true);
}
