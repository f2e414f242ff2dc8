/*
 * Provider for CacheStore.cacheHolder: it initialises MMKV with the Application from
 * ActivityThreadHelper, then opens the MMKV store with ID "privacy".
 */
package app.core2;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CacheStoreInitializer extends Lambda implements Function0 {
    public static final CacheStoreInitializer instance = new CacheStoreInitializer();

    public CacheStoreInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        // MMKV must be initialised before mmkvWithID is called.
        MMKV.initialize(/* context = */ (Application) ActivityThreadHelper.applicationHolder.getValue());
        return MMKV.mmkvWithID(/* mmapID = */ "privacy");
    }
}
