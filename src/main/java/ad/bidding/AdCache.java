/*
 * Groups items into batches and hands each batch to the subclass through onBatchReady. enqueue
 * adds an item and sends a batch once the configured size is reached. The first item into an empty
 * queue also starts a countdown whose expiry sends whatever has gathered. Items and timer are
 * guarded by this object's monitor.
 */
package ad.bidding;

import android.content.Context;
import android.os.CountDownTimer;

import java.util.ArrayList;
import java.util.List;

import ad.bidding2.BaseAd;
import ads.config2.AdConfig;
import ads.config2.AdConfigManager;
import ads.loader.SessionManager;

public abstract class AdCache<T extends BaseAd> {

    public Context context;

    public String placementId;

    public ArrayList<T> items = new ArrayList<>();

    public CountDownTimer timer;

    public AdCache(Context context) {
        // Keeps the application context, not the one passed in, for the config lookups in enqueue
        // and flush.
        this.context = context.getApplicationContext();
        placementId = SessionManager.getInstance().getAppId();
    }

    public synchronized final void enqueue(T t) {
        AdConfig adConfig = AdConfigManager.getInstance(context).loadConfig(placementId);
        boolean bool = false;

        if (items.isEmpty()) {
            if (adConfig.timeoutMillis > 0L) {
                SessionManager.getInstance().runOnMainThread(new Runnable() {
                    public final void run() {
                        if (timer != null) {
                            timer.cancel();
                        }
                        // Interval equals duration, so the timer acts once; it starts only for the
                        // first item into an empty queue, so later enqueues do not extend it.
                        timer = new CountDownTimer(adConfig.timeoutMillis, adConfig.timeoutMillis) {
                            public final void onTick(long millisUntilFinished) {
                            }

                            public final void onFinish() {
                                flush(true);
                            }
                        };
                        timer.start();
                    }
                });
            } else {
                // With no positive timeout, this item goes through the timeout branch of flush, so
                // each enqueue sends the whole queue at once.
                bool = true;
            }
        }

        items.add(t);
        flush(bool);
    }

    public final synchronized void flush(boolean timeout) {
        AdConfig adConfig = AdConfigManager.getInstance(context).loadConfig(placementId);

        if (timeout) {
            ArrayList<T> batch = new ArrayList<>();
            batch.addAll(items);
            if (batch.size() > 0) {
                onBatchReady(batch);
            }
            items.clear();
        } else {
            ArrayList<T> batch = new ArrayList<>();
            int size = items.size();
            int i = adConfig.batchSize;
            if (size >= i) {
                // take the first batchSize items, from the last of them to the first
                while (--i >= 0) {
                    batch.add(items.get(i));
                    items.remove(i);
                }
                if (batch.size() > 0) {
                    onBatchReady(batch);
                }
            }
        }

        // The timer is cancelled only once the queue is empty, so items left over after a
        // size-based flush are still sent when the countdown ends.
        SessionManager.getInstance().runOnMainThread(new Runnable() {
            public final void run() {
                synchronized (AdCache.this) {
                    if (items.isEmpty() && timer != null) {
                        timer.cancel();
                    }
                }
            }
        });
    }

    public abstract void onBatchReady(List<T> batch);

}
