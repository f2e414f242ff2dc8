/*
 * Load request that keeps the LoadRunnable that created it, so timeout and state callbacks can
 * reach the splash listener.
 */
package app.splash;

import ads.loader2.AdLoadRequest;

public final class LoadTimeoutTask extends AdLoadRequest {
    public final LoadRunnable loadRunnable;

    public LoadTimeoutTask(LoadRunnable loadRunnable) {
        this.loadRunnable = loadRunnable;
    }
}
