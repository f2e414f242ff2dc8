/*
 * Records a "my_set_versions" button click when invoked; since the action keeps no state, the
 * shared INSTANCE is reused.
 */
package com.spring.work2.ui.settings;

import app.net.JunkSizeUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class VersionsClickAction extends Lambda implements Function1 {

    public static final VersionsClickAction INSTANCE = new VersionsClickAction();

    public VersionsClickAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        JunkSizeUtils.trackButtonClick("my_set_versions");
        return Unit.INSTANCE;
    }

}
