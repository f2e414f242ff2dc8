/*
 * Builds a reusable RxJava transformer: the source runs on the io scheduler, results arrive on the
 * Android main thread, and the stream ends when the given activity reaches its destroy event.
 */
package app.util2;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import com.trello.rxlifecycle3.android.ActivityEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ActivityLifecycleTransformer2 implements io.reactivex.ObservableTransformer<Object, Object> {

    public final RxAppCompatActivity activity;

    public ActivityLifecycleTransformer2(RxAppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public io.reactivex.ObservableSource<Object> apply(io.reactivex.Observable<Object> upstream) {
        // Order matters here. subscribeOn picks the thread the source runs on, observeOn moves
        // later emissions to the main thread, and the lifecycle binding comes last so it ends the
        // whole chain on DESTROY.
        return upstream
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY));
    }
}
