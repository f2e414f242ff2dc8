/*
 * Returns a fresh MutableLiveData on each invoke. StatefulViewModel's lazy calls it once per view
 * model, so every view model owns a separate data-loading LiveData.
 */
package com.solroto.base.stateful;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies the LiveData holding the data loading state.
public final class DataLoadingFactory extends Lambda implements Function0 {
    public static final DataLoadingFactory instance = new DataLoadingFactory();

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }

    public DataLoadingFactory() {
        super(0);
    }
}
