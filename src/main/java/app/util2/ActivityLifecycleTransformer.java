/*
 * Wraps a Flowable so it subscribes on the io scheduler, delivers items on the Android main
 * thread, and is cut off when the given RxAppCompatActivity reaches DESTROY. Callers hand an
 * instance to compose().
 */
package app.util2;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.FlowableTransformer;
import io.reactivex.Flowable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.reactivestreams.Publisher;

import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.schedulers.Schedulers;

/**
 * 变换器：绑定 Activity 的 DESTROY 生命周期
 */
public class ActivityLifecycleTransformer implements FlowableTransformer<Object, Object> {
    
    public final RxAppCompatActivity activity;
    
    public ActivityLifecycleTransformer(RxAppCompatActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public Publisher apply(Flowable upstream) {
        return upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY));
    }
}
