/*
 * Base fragment for data-binding layouts: onCreateView inflates the layout from getLayoutId, binds
 * it and keeps the typed binding, and onDestroy unbinds it. getContext falls back to the context
 * saved in onAttach, so it still returns a context after the fragment detaches, and it throws if
 * onAttach never ran.
 */
package com.solroto.clean.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringDecoder;

public abstract class BaseFragment<Binding extends ViewDataBinding> extends Fragment {
    private Binding binding;

    /**
     * Set in onAttach and never cleared.
     */
    private Context ctx;

    public final Binding getBinding() {
        Binding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }

        return binding;
    }


    @LayoutRes
    public abstract int getLayoutId();

    @Override
    public Context getContext() {
        // Uses the host's current context first; ctx is used only when the fragment has none.
        Context context = super.getContext();
        if (context == null) {
            context = ctx;
            if (ctx == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
        }

        return context;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        ctx = context;
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        // attachToRoot is false because the fragment manager adds the returned view itself;
        // container only supplies the layout params.
        View baseView = inflater.inflate(getLayoutId(), container, false);
        ViewDataBinding viewBinding = DataBindingUtil.bind(baseView);
        Intrinsics.checkNotNull(viewBinding);
        StringDecoder.decode("");
        this.binding = (Binding) viewBinding;
        return baseView;
    }

    @Override
    public void onDestroy() {
        Binding binding = this.binding;
        // Null if onCreateView never ran, for example when the fragment is destroyed without ever
        // creating a view.
        if (binding != null) binding.unbind();
        super.onDestroy();
    }

    public void _$_clearFindViewByIdCache() {
    }
}
