/*
 * Passes each emitted item to the activity's cleanFinish, ignoring the item's value and using the
 * freed size fixed at construction; the category's activityHolder must be a CleanBigFileActivity.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.activity.CleanBigFileActivity;

import io.reactivex.functions.Consumer;

public final class CleanFinishConsumer implements Consumer {

    public final CleanCategory task;
    public final long freedSize;

    public CleanFinishConsumer(CleanCategory task, long freedSize) {
        this.task = task;
        this.freedSize = freedSize;
    }

    @Override
    public final void accept(Object obj) {
        ((CleanBigFileActivity) task.activityHolder).cleanFinish(freedSize);
    }
}
