package app.executor;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.didiglobal.booster.instrument.ShadowThreadPoolExecutor;

public final class BinderConnection implements ServiceConnection {
    public static final ThreadPoolExecutor executor = new ShadowThreadPoolExecutor(
            0, 3, 60L,
            TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(2048), new ThreadPoolExecutor.DiscardPolicy(), "\u200bXI.kM.XI.XI.XI.XI", true);

    /**
     * Capacity one: while a binder is still unconsumed, offer quietly drops any later binder.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

    public boolean connected = false;

    @Override
    public final void onServiceConnected(final ComponentName name, final IBinder binder) {
        // Hands the binder over on a pool thread so this callback returns at once; if the pool
        // discards the task, no binder reaches the queue.
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    System.currentTimeMillis();
                    binderQueue.offer(binder);
                } catch (Throwable e) {
                }
            }
        });
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        System.currentTimeMillis();
    }
}
