package com.solroto.base.stateful;

import androidx.lifecycle.MutableLiveData;

import functions.Function0;

import lambdas.Lambda;

// Supplies the LiveData holding the refresh state.
public final class RefreshLoadingFactory extends Lambda implements Function0 {
    public static final RefreshLoadingFactory instance = new RefreshLoadingFactory();

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }

    public RefreshLoadingFactory() {
        super(0);
    }
}
