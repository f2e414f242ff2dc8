/*
 * Creates the MMKV store behind UserPrefs, on first access to UserPrefs.mmkvLazy.
 */
package app.coin;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import app.config2.ApplicationHolder;

public final class UserPrefs$MmkvFactory extends Lambda implements Function0 {
    public static final UserPrefs$MmkvFactory INSTANCE = new UserPrefs$MmkvFactory();

    public UserPrefs$MmkvFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // MMKV needs an Application to initialize. If ApplicationHolder.application is unset, the first
        // access to the store throws.
        Application application = ApplicationHolder.application;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        // MMKV has to be initialized with a Context before mmkvWithID can open a store, so these
        // two calls must stay in this order. The "__work" ID keeps these values in their own
        // store.
        MMKV.initialize(application);
        return MMKV.mmkvWithID("__work");
    }
}
