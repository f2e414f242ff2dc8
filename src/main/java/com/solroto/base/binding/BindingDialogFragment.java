/*
 * Gives a dialog fragment base that builds its content from a view binding of type B instead of a
 * layout id. createContentView creates the binding, keeps it in the binding field and returns its
 * root, so getBinding is null before that call.
 */
package com.solroto.base.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.solroto.base.base.BaseDialogFragment;

import app.reflect.ViewBindingInflater;

import app.util.StringDecoder;

public abstract class BindingDialogFragment<B extends ViewBinding> extends BaseDialogFragment {
    public B binding;

    /**
     * Ignores the inflater and container given to createContentView and inflates with the
     * fragment's own LayoutInflater, unattached.
     */
    public B createBinding() {
        LayoutInflater layoutInflater = getLayoutInflater();
        return ViewBindingInflater.inflateBinding(this, layoutInflater, null, false);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        setBinding(createBinding());
        return getBinding().getRoot();
    }

    public final B getBinding() {
        return binding;
    }

    public final void setBinding(B binding) {
        this.binding = binding;
    }

    /**
     * Calling this always throws, naming the concrete class, because the view comes from the
     * binding.
     */
    @Override
    public int layoutId() {
        throw new IllegalArgumentException(StringDecoder.decode("") + getClass().getSimpleName());
    }

}
