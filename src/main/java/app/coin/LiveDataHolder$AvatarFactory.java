/*
 * Supplies a fresh, empty MutableLiveData on each call; LiveDataHolder passes the shared INSTANCE
 * to OpenIdHelper.lazyOf to back its avatar holder.
 */
package app.coin;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LiveDataHolder$AvatarFactory extends Lambda implements Function0 {
    public static final LiveDataHolder$AvatarFactory INSTANCE = new LiveDataHolder$AvatarFactory();

    public LiveDataHolder$AvatarFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }
}
