/*
 * Builds a new, empty MutableLiveData on every invoke call. StatefulViewModel passes this shared
 * instance to a lazy, so each view model still gets its own LiveData.
 */
package com.solroto.base.stateful;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies the LiveData holding load results.
public final class DataFactory extends Lambda implements Function0 {
    public static final DataFactory instance = new DataFactory();

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }

    public DataFactory() {
        // Lambda's constructor takes the arity, and zero matches the no-argument invoke of
        // Function0.
        super(0);
    }
}
