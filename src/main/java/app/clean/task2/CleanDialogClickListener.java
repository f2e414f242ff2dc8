package app.clean.task2;

import android.app.Dialog;
import android.view.View;

import com.solroto.clean.ui.main.activity.CleanBigFileActivity;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

import app.beltafen.home.FileDeleteTask;

import app.util2.ActivityLifecycleTransformer;

import reactive.TaskConfig;

import rxfunctions.Action;
import rxfunctions.Consumer;

import rxhelpers.Functions;

import rxobservers.LambdaObserver;

import rxsources.BufferedObservable;
import rxsources.OnSubscribeNoop;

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
        int bufferSize = TaskConfig.BUFFER_SIZE;
        TaskConfig source = new BufferedObservable<>(deleteTask, 3);
        RxAppCompatActivity lifecycleActivity = (RxAppCompatActivity) task.activityHolder;
        TaskConfig bound = source.compose(new ActivityLifecycleTransformer(lifecycleActivity));
        CleanFinishConsumer finishConsumer = new CleanFinishConsumer(task, freedSize);
        Consumer onError = Functions.DEFAULT_ERROR_CONSUMER;
        Action onComplete = Functions.DEFAULT_ACTION;
        OnSubscribeNoop onSubscribe = OnSubscribeNoop.INSTANCE;
        // Delete the selected files, then report the freed size back to the activity
        bound.subscribe(new LambdaObserver<>(finishConsumer, onError, onComplete, onSubscribe));
    }
}
