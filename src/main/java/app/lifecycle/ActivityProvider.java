/*
 * Supplies the activity from an ActivityHolder as a javax.inject Provider, reading the holder on
 * each get call.
 */
package app.lifecycle;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.Objects;

import app.util.StringDecoder;

import javax.inject.Provider;

/*
 * ActivityProvider 用于从 ActivityHolder 获取 RxAppCompatActivity。
 */
public final class ActivityProvider implements Provider {
    public final ActivityHolder holder;

    public ActivityProvider(ActivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        return getActivity(holder);
    }

    public static RxAppCompatActivity getActivity(ActivityHolder holder) {
        RxAppCompatActivity activity = holder.getActivity();
        // Objects.requireNonNull throws NullPointerException when the holder's activity is null,
        // so get never returns null.
        return Objects.requireNonNull(activity, StringDecoder.decode(""));
    }
}
