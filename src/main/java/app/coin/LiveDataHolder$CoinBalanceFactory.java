/*
 * Produces a new empty MutableLiveData per invoke; its single INSTANCE is what LiveDataHolder
 * hands to OpenIdHelper.lazyOf for the coin-balance holder.
 */
package app.coin;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LiveDataHolder$CoinBalanceFactory extends Lambda implements Function0 {
    public static final LiveDataHolder$CoinBalanceFactory INSTANCE = new LiveDataHolder$CoinBalanceFactory();

    public LiveDataHolder$CoinBalanceFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }
}
