package imageloader;

import support.ScanResultEvent;

import android.content.Context;

/**
 * Holds a Context, named resolver, fixed at construction.
 */
public class ContextHolder implements ScanResultEvent {
    public final Context resolver;

    public ContextHolder(Context resolver) {
        this.resolver = resolver;
    }

}
