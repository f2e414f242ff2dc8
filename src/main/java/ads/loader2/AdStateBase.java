/*
 * Base for the show listeners passed to AdShowRunnable, carrying a cancelled flag for callers or
 * subclasses to set.
 */
package ads.loader2;

public abstract class AdStateBase {
    public boolean cancelled;
}
