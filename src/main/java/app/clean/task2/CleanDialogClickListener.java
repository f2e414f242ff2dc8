/*
 * Handles the confirm click of the big-file clean dialog. It closes the dialog, starts the
 * cleaning animation, sets the bar color on the activity, and then runs a FileDeleteTask as a
 * Flowable bound through ActivityLifecycleTransformer. Each item the delete task emits goes to
 * CleanFinishConsumer, which reports the freed size back to the activity. The category's
 * activityHolder must be a CleanBigFileActivity, or the casts throw.
 */
package app.clean.task2;

import android.app.Dialog;
import android.view.View;

import com.solroto.clean.ui.main.activity.CleanBigFileActivity;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.List;

import app.beltafen.home.FileDeleteTask;

import app.util2.ActivityLifecycleTransformer;

import io.reactivex.Flowable;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import io.reactivex.internal.functions.Functions;

import io.reactivex.internal.subscribers.LambdaSubscriber;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

public final class CleanDialogClickListener implements View.OnClickListener {

    public final CleanCategory task;
    public final Dialog dialog;
    public final CountEntity entity;
    public final List list;
    public final long freedSize;

    public CleanDialogClickListener(CleanCategory task, Dialog dialog, CountEntity entity, List list, long freedSize) {
        this.task = task;
        this.dialog = dialog;
        this.entity = entity;
        this.list = list;
        this.freedSize = freedSize;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        ((CleanBigFileActivity) task.activityHolder).startCleanAnim(entity);
        CleanBigFileActivity activity = (CleanBigFileActivity) task.activityHolder;
        activity.showBarColor(activity.getResources().getColor(2131099788));
        FileDeleteTask deleteTask = new FileDeleteTask(list, 1);
        int bufferSize = Flowable.bufferSize();
        // DROP discards items that have not been requested, but the subscriber below requests
        // Long.MAX_VALUE, so nothing is held back in practice.
        Flowable source = new FlowableCreate<>(deleteTask, BackpressureStrategy.DROP);
        RxAppCompatActivity lifecycleActivity = (RxAppCompatActivity) task.activityHolder;
        Flowable bound = source.compose(new ActivityLifecycleTransformer(lifecycleActivity));
        CleanFinishConsumer finishConsumer = new CleanFinishConsumer(task, freedSize);
        // With ON_ERROR_MISSING, a failure in the delete task is not handled here; RxJava passes
        // it to RxJavaPlugins.onError as an OnErrorNotImplementedException.
        Consumer onError = Functions.ON_ERROR_MISSING;
        // Completion does nothing, so cleanFinish runs only for items the task actually emits.
        Action onComplete = Functions.EMPTY_ACTION;
        // RequestMax asks for Long.MAX_VALUE items on subscribe, making the flow unbounded.
        FlowableInternalHelper.RequestMax onSubscribe = FlowableInternalHelper.RequestMax.INSTANCE;
        // Delete the selected files, then report the freed size back to the activity
        bound.subscribe(new LambdaSubscriber<>(finishConsumer, onError, onComplete, onSubscribe));
    }
}
