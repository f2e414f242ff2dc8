/*
 * Turns clicks on one View into an RxJava stream. Subscribing on the main thread installs a
 * listener that emits the clicked view, and disposing removes the listener. Subscribing from any
 * other thread fails at once with IllegalStateException.
 */
package app.util2;

import android.os.Looper;
import android.view.View;

import app.util.StringDecoder;
import io.reactivex.android.MainThreadDisposable;

public class ViewClickObservable extends io.reactivex.Observable<Object> {
    public final View view;

    public ViewClickObservable(View view) {
        this.view = view;
    }

    @Override
    public void subscribeActual(io.reactivex.Observer<? super Object> observer) {
        // 只允许在主线程订阅
        boolean mainThread = true;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The current thread's name is appended to the decoded message to show where the
            // subscription was attempted.
            observer.onError(new IllegalStateException(
                    StringDecoder.decode("")
                            + Thread.currentThread().getName()));
            mainThread = false;
        }
        if (!mainThread) {
            return;
        }
        ViewClickListener listener = new ViewClickListener(view, observer);
        // onSubscribe comes before the listener is set, so the observer holds the disposable
        // before any click. Setting a listener replaces any earlier one, so only the latest
        // subscriber receives clicks.
        observer.onSubscribe(listener);
        view.setOnClickListener(listener);
    }

    /**
     * MainThreadDisposable runs onDispose on the main thread, posting it there if dispose is
     * called from elsewhere.
     */
    public static final class ViewClickListener extends MainThreadDisposable implements View.OnClickListener {
        public final View                       view;
        public final io.reactivex.Observer<? super Object> observer;

        public ViewClickListener(View view, io.reactivex.Observer<? super Object> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onClick(View v) {
            // Drops clicks that arrive after dispose but before onDispose has cleared the
            // listener.
            if (!isDisposed()) {
                observer.onNext(v);
            }
        }

        @Override
        protected void onDispose() {
            view.setOnClickListener(null);
        }
    }
}
