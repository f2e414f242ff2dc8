/*
 * Provides one process-wide thread pool, built in a static initialiser, and execute() to submit
 * work to it. Core and maximum sizes are equal, so up to maxPoolSize threads are started before
 * tasks wait in the 128-slot queue.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.util.StringDecoder;
import com.didiglobal.booster.instrument.ShadowThread;
import com.didiglobal.booster.instrument.ShadowThreadPoolExecutor;

public class TaskExecutor {

	public static Executor executor = null;

	public static final BlockingQueue<Runnable> workQueue;
	static
	{
		new Handler(Looper.getMainLooper());

		/* 根据手机CPU丽数来计算线程池大小 */
        int maxPoolSize = Math.max(2, Runtime.getRuntime().availableProcessors() * 2);
        // Threads are named with a decoded prefix and a counter starting at 1, so each name is
        // distinct within this factory.
        ThreadFactory sThreadFactory = new ThreadFactory() {
            private final AtomicInteger mCount = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable runnable) {
                return new ShadowThread(runnable, StringDecoder.decode("") + mCount.getAndIncrement(), StringDecoder.decode(""));
            }
        };
        workQueue = new LinkedBlockingQueue<Runnable>(128);
        // Pool size is twice the processor count with a floor of two; for example, 4 cores give 8
        // threads. With core time-out allowed, idle threads, core ones included, end after 30
        // seconds.
        executor = new ShadowThreadPoolExecutor(maxPoolSize, maxPoolSize, 30L, TimeUnit.SECONDS, workQueue, sThreadFactory,StringDecoder.decode(""), true);
        ((ThreadPoolExecutor) executor).allowCoreThreadTimeOut(true);

	}

	public static void execute(Runnable command)
	{
		try
		{
			// When all threads are busy and 128 tasks are queued, the pool rejects the task; the
			// exception is printed and the task is dropped.
			executor.execute(command);
		}
		catch (RejectedExecutionException e)
		{
			e.printStackTrace();
		}
	}



}
