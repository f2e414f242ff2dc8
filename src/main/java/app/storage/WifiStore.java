/*
 * Gives the app a lazily created MMKV store with the ID "wifi". The cache field wraps MmkvFactory
 * through OpenIdHelper.lazyOf, and the factory's invoke is what opens the store.
 */
package app.storage;

import app.net2.OpenIdHelper;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class WifiStore {
    public static final WifiStore instance = null;
    public static final Lazy<MMKV> cache = OpenIdHelper.lazyOf(MmkvFactory.instance);

    public static final class MmkvFactory extends Lambda implements Function0 {
        public static final MmkvFactory instance = new MmkvFactory();

        public MmkvFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            MMKV mmkv = MMKV.mmkvWithID("wifi");
            // A null result from mmkvWithID throws here, so the Lazy never holds null.
            Intrinsics.checkNotNull(mmkv);
            return mmkv;
        }
    }
}
