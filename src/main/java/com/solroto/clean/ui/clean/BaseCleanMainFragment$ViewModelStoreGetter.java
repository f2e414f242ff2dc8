/*
 * Resolves a ViewModelStore lazily. It calls the given getter, casts the result to
 * ViewModelStoreOwner and returns that owner's store, so view models are scoped to whatever the
 * getter yields.
 */
package com.solroto.clean.ui.clean;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BaseCleanMainFragment$ViewModelStoreGetter extends Lambda implements Function0 {
    public final Function0 fragmentGetter;

    @Override
    public Object invoke() {
        // Throws ClassCastException if the getter returns something that is not a
        // ViewModelStoreOwner.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) fragmentGetter.invoke()).getViewModelStore();
        return viewModelStore;
    }

    public BaseCleanMainFragment$ViewModelStoreGetter(Function0 fragmentGetter) {
        super(0);
        this.fragmentGetter = fragmentGetter;
    }

}
