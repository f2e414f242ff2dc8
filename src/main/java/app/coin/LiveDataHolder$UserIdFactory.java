/*
 * Builds a new empty MutableLiveData on each invoke; LiveDataHolder wraps the single INSTANCE in a
 * Lazy for its user-id holder.
 */
package app.coin;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LiveDataHolder$UserIdFactory extends Lambda implements Function0 {
    public static final LiveDataHolder$UserIdFactory INSTANCE = new LiveDataHolder$UserIdFactory();

    public LiveDataHolder$UserIdFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }
}
