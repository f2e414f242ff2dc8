/*
 * One-argument Kotlin function that registers a WithdrawItemBinder for WithdrawItemData rows on
 * the adapter passed in, then returns Unit. WorkWithdrawActivity hands the shared instance to its
 * adapter factory so its grid can render withdraw items.
 */
package com.spring.work2.ui.withdraw;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.ixnovik.adapter.AppAdapter;

import app.withdraw2.WithdrawItemBinder;
import app.withdraw2.WithdrawItemData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AppAdapterConfigurer
        extends Lambda
        implements Function1 {
    public static final AppAdapterConfigurer instance = new AppAdapterConfigurer();

    public AppAdapterConfigurer() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Throws ClassCastException if the argument is not an AppAdapter.
        BaseBinderAdapter adapter = (AppAdapter) o;
        adapter.addItemBinder(WithdrawItemData.class, new WithdrawItemBinder(), null);
        return Unit.INSTANCE;
    }
}
