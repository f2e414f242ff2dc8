/*
 * A singleton zero-argument Kotlin function whose invoke builds and returns a new
 * ExpandableAdapter on every call.
 */
package com.solroto.clean.ui.toolbox;

import app.ui.expandable.ExpandableAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ResultFactory extends Lambda implements Function0 {
    public static final ResultFactory INSTANCE = new ResultFactory();

    @Override
    public Object invoke() {
        return new ExpandableAdapter();
    }

    public ResultFactory() {
        super(0);
    }
}
