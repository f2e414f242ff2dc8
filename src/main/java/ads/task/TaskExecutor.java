/*
 * Routes Runnables onto thread pools by a numeric task type, through a lazily created process-wide
 * singleton. post and postDelayed wrap the runnable in a TimedTask stamped with the current epoch
 * second and send it as type 3 and type 2 respectively. execute then picks the pool. Types 1 to 3
 * use pools built in the constructor.
 */
package ads.task;

import java.util.concurrent.ExecutorService;

import com.didiglobal.booster.instrument.ShadowExecutors;

/**
 * Runs tasks on named thread pools chosen by task type; the pools for types 4 to 6 are created on first use.
 */
public final class TaskExecutor
{
    public ExecutorService ioPool = null;
    public ExecutorService uiPool = null;
    public ExecutorService serialPool = null;
    public ExecutorService cachedPool = null;

    public ExecutorService scheduledPool = null;

    public ExecutorService singlePool = null;

    public static TaskExecutor instance = null;

    public TaskExecutor()
    {
        ioPool = ShadowExecutors.newOptimizedCachedThreadPool("\u200bcom.anythink.core.common.i.a.a");
        serialPool = ShadowExecutors.newOptimizedCachedThreadPool("\u200bcom.anythink.core.common.i.a.a");
        uiPool = ShadowExecutors.newOptimizedCachedThreadPool("\u200bcom.anythink.core.common.i.a.a");
    }

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized TaskExecutor getInstance()
    {
        if (instance == null)
        {
            instance = new TaskExecutor();
        }

        return instance;
    }

    public final void post(final Runnable runnable)
    {
        // A null runnable is ignored rather than queued.
        if (runnable != null)
        {
            TimedTask helpTask = new TimedTask()
            {
                @Override
                public void perform()
                {
                    runnable.run();
                }
            };

            // Epoch seconds are narrowed to int via intValue.
            helpTask.startSeconds = Long.valueOf(System.currentTimeMillis() / 1000).intValue();
            execute(helpTask, 3);
        }
    }

    public final void postDelayed(final Runnable runnable, final long delayMillis)
    {
        if (runnable != null)
        {
            TimedTask helpTask = new TimedTask()
            {
                @Override
                public void perform()
                {
                    try
                    {
                        // The delay blocks a pool thread for its whole length; an interrupt cuts
                        // it short and the runnable still runs.
                        Thread.sleep(delayMillis);
                    }
                    catch (InterruptedException ignored)
                    {
                    }

                    runnable.run();
                }
            };

            helpTask.startSeconds = Long.valueOf(System.currentTimeMillis() / 1000).intValue();
            execute(helpTask, 2);
        }
    }

    /**
     * Synchronized, which keeps two callers from both building a lazy pool. A type outside 1 to 6
     * matches no case, and the task is dropped without error.
     */
    public final synchronized void execute(TimedTask task, int taskType)
    {
        switch (taskType)
        {
            case 1:
                serialPool.execute(task);
                break;
            case 2:
                ioPool.execute(task);
                break;
            case 3:
                uiPool.execute(task);
                break;
            case 4:
                if(cachedPool == null) {
                    cachedPool = ShadowExecutors.newOptimizedCachedThreadPool("\u200bcom.anythink.core.common.i.a.a");
                }
                cachedPool.execute(task);
                break;
            case 5:
                if(scheduledPool == null) {
                    // The only fixed-size pool, so at most five type-5 tasks run at once.
                    scheduledPool = ShadowExecutors.newOptimizedFixedThreadPool(5,"\u200bcom.anythink.core.common.i.a.a");
                }
                scheduledPool.execute(task);
                break;
            case 6:
                if(singlePool == null) {
                    singlePool = ShadowExecutors.newOptimizedCachedThreadPool("\u200bcom.anythink.core.common.i.a.a");
                }
                singlePool.execute(task);
                break;
        }
    }
}
