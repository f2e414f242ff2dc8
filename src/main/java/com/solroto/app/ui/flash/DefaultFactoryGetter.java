/*
 * Supplies an activity's default ViewModel factory as a no-argument function, which FlashActivity
 * gives to ViewModelLazy so it is only fetched on first use.
 */
package com.solroto.app.ui.flash;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryGetter extends Lambda implements Function0 {
    public final ComponentActivity componentActivity;

    @Override
    public Object invoke() {
        return this.componentActivity.getDefaultViewModelProviderFactory();
    }

    public DefaultFactoryGetter(ComponentActivity componentActivity) {
        super(0);
        this.componentActivity = componentActivity;
    }
}
