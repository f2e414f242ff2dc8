/*
 * Creates one empty MutableLiveData per invoke; LiveDataHolder gives the INSTANCE to
 * OpenIdHelper.lazyOf, and UserPrefs posts total sign days into the result.
 */
package app.coin;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LiveDataHolder$TotalSignDayFactory extends Lambda implements Function0 {
    public static final LiveDataHolder$TotalSignDayFactory INSTANCE = new LiveDataHolder$TotalSignDayFactory();

    public LiveDataHolder$TotalSignDayFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }
}
