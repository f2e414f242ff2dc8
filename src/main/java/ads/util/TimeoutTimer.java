/*
 * Runs onFinish once after a delay on a background timer. start replaces any pending timer, cancel
 * drops it, and the firing task takes the same instance lock as both.
 */
package ads.util;

import java.util.Timer;
import java.util.TimerTask;

import com.didiglobal.booster.instrument.ShadowTimer;

/**
 * 由{@link TimeoutTimer} 定时器来回调{@link TimeoutTimer#onFinish()}, 最多回调一次.
 */
public abstract class TimeoutTimer {
    public Timer timer;
    /**
     * Set on the first firing and never cleared, so onFinish runs at most once per instance, even
     * after a later start.
     */
    public boolean finished;

    public abstract void onFinish();

    public final synchronized void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 计时开始.
     * <p>
     * 延时millisInFuture执行一次{@link TimeoutTimer#onFinish()}方法，
     *
     * @param millisInFuture 需要延时多少毫秒执行计时器
     */
    public final synchronized void start(long millisInFuture) {
        cancel();
        timer = new ShadowTimer("\u200bcom.anythink.core.common.i.a");
        TimerTask timerTask = new TimerTask() {
            public final void run() {
                boolean fire;
                synchronized (TimeoutTimer.this) {
                    TimeoutTimer.this.cancel();
                    // The flag is claimed under the lock, but onFinish is called outside it, so a
                    // concurrent cancel or start never waits on the callback.
                    fire = !finished;
                    finished = true;
                }
                if (fire) {
                    onFinish();
                }
            }
        };
        timer.schedule(timerTask, millisInFuture);
    }
}
