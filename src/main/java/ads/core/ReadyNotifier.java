/*
 * Runnable posted to the main thread that invokes its tracker's ready callback.
 */
package ads.core;

public final class ReadyNotifier implements Runnable
{
    public final ActivityViewTracker owner;

    public ReadyNotifier(ActivityViewTracker owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        owner.readyCallback.onReady();
    }
}
