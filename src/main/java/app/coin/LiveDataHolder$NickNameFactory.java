/*
 * Returns a new, empty MutableLiveData from invoke; LiveDataHolder wraps the shared INSTANCE in a
 * Lazy to build its nickname holder.
 */
package app.coin;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LiveDataHolder$NickNameFactory extends Lambda implements Function0 {
    public static final LiveDataHolder$NickNameFactory INSTANCE = new LiveDataHolder$NickNameFactory();

    public LiveDataHolder$NickNameFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }
}
