/*
 * Creates a new MutableLiveData each time invoke runs. StatefulViewModel hands this singleton to a
 * lazy, which calls it once, giving every view model its own refresh-state LiveData.
 */
package com.solroto.base.stateful;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies the LiveData holding the refresh state.
public final class RefreshLoadingFactory extends Lambda implements Function0 {
    public static final RefreshLoadingFactory instance = new RefreshLoadingFactory();

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }

    public RefreshLoadingFactory() {
        // An arity of zero matches Function0, whose invoke takes no arguments.
        super(0);
    }
}
