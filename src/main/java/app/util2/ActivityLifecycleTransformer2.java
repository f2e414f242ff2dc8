package app.util2;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import app.lifecycle3.LifecycleEvent;
import uithread.UiScheduler;

public class ActivityLifecycleTransformer2 implements stream.StreamTransformer<Object, Object> {

    public final RxAppCompatActivity activity;

    public ActivityLifecycleTransformer2(RxAppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public stream.StreamSource<Object> apply(stream.Stream<Object> upstream) {
        return upstream
                .subscribeOn(schedulers.SchedulerPool.background)
                .observeOn(UiScheduler.get())
                .compose(activity.bindUntilEvent(LifecycleEvent.DESTROY));
    }
}
