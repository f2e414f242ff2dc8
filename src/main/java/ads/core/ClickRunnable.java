/*
 * Wraps a click listener so that running this task calls its onClickStart, and does nothing when
 * the listener is null.
 */
package ads.core;

/**
 * 执行点击回调的任务
 */
public final class ClickRunnable implements Runnable {

    public final OfferClickHandler.ClickListener task;
    public ClickRunnable(OfferClickHandler handler, OfferClickHandler.ClickListener listener) {
        this.task = listener;
    }

    @Override
    public final void run() {
        if(task != null) {
            task.onClickStart();
        }
    }
}
