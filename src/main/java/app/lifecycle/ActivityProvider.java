package app.lifecycle;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.Objects;

import app.util.StringDecoder;

import app.inject.OpenIdSource;

/*
 * ActivityProvider 用于从 ActivityHolder 获取 RxAppCompatActivity。
 */
public final class ActivityProvider implements OpenIdSource {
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
        return Objects.requireNonNull(activity, StringDecoder.decode(""));
    }
}
