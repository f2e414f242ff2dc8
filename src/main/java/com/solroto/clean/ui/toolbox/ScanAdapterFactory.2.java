/*
 * A singleton zero-argument Kotlin function, created in the static initializer, whose invoke
 * returns a new ScanAdapter; the scan fragment hands INSTANCE to OpenIdHelper.lazyOf as its
 * adapter source.
 */
package com.solroto.clean.ui.toolbox;

import com.solroto.clean.ui.toolbox.adapter.ScanAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ScanAdapterFactory extends Lambda implements Function0 {

    public static final ScanAdapterFactory INSTANCE;

    @Override
    public Object invoke() {
        return new ScanAdapter();

    }

    public ScanAdapterFactory() {
        super(0);
    }

    static {
        INSTANCE = new ScanAdapterFactory();
    }
}
