/*
 * Carries one ad event to the main thread. RewardVideoAdapter posts it, and when it runs it wraps
 * the event type and arguments in an ADEvent for whatever listener the adapter holds at that
 * moment.
 */
package app.rewardvideo;

import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;

public class AdEventRunnable implements Runnable {

    public final RewardVideoAdapter adapter;
    public final int eventType;
    public final Object[] args;

    public AdEventRunnable(RewardVideoAdapter adapter, int eventType, Object[] args) {
        this.adapter = adapter;
        this.eventType = eventType;
        this.args = args;
    }

    @Override
    public void run() {
        ADListener listener = adapter.listener;
        if (listener != null) {
            listener.onADEvent(new ADEvent(eventType, args));
        }
    }
}
