/*
 * Every second, raises the merge flag on all eleven ActivityCallback holders until the given
 * callback has both broadcastSent and scanDone set.
 */
package app.cache;

import android.os.SystemClock;

public class FlushRunnable implements Runnable {
    public final ActivityCallback manager;

    public FlushRunnable(ActivityCallback manager) {
        this.manager = manager;
    }

    @Override
    public void run() {

        /*
         * once a second, let every category merge its pending items
         */
        while (!manager.broadcastSent || !manager.scanDone) {
            // The sleep comes first, so the first raise happens a second after run starts.
            SystemClock.sleep(1000);
            // Raising the flag merges nothing by itself; a holder merges only when its next file
            // reaches addItem.
            ActivityCallback.miscInfo.setMergTemp(true);
            ActivityCallback.mineInfo.setMergTemp(true);
            ActivityCallback.mineFileInfo.setMergTemp(true);
            ActivityCallback.apkInfo.setMergTemp(true);
            ActivityCallback.otherInfo.setMergTemp(true);
            ActivityCallback.cacheInfo.setMergTemp(true);
            ActivityCallback.voiceInfo.setMergTemp(true);
            ActivityCallback.docInfo.setMergTemp(true);
            ActivityCallback.emojiInfo.setMergTemp(true);
            ActivityCallback.videoInfo.setMergTemp(true);
            ActivityCallback. picInfo.setMergTemp(true);
        }
    }
}
