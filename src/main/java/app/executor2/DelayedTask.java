package app.executor2;

/**
 * A task for an executor: running it runs its {@link #execute()}.
 */
public abstract class DelayedTask implements Runnable {

    @Override
    public void run() {
        execute();
    }

    public abstract void execute();
}
