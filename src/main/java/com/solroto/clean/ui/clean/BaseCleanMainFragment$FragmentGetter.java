/*
 * Supplies the fragment given to it as a Kotlin Function0. The view-model getter uses it as the
 * store owner.
 */
package com.solroto.clean.ui.clean;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BaseCleanMainFragment$FragmentGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public BaseCleanMainFragment$FragmentGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
