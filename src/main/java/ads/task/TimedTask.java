/*
 * Runnable base whose run delegates to perform and which carries a start time in seconds.
 */
package ads.task;

public abstract class TimedTask implements Runnable {
    public long startSeconds = 0;

    public TimedTask() {
    }

    public void run() {
        this.perform();
    }

    public abstract void perform();
}
