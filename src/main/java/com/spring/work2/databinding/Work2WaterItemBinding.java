/*
 * Binds the water-item layout, whose root is a LinearLayout with no child fields. bind only checks
 * for null and casts the root, and the inflate overloads create the view from the layout resource
 * before calling it.
 */
package com.spring.work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.spring.work2.R;

public final class Work2WaterItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private Work2WaterItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * No child lookups happen here. A null root throws NullPointerException with the message
     * "rootView", and a root of any other type throws ClassCastException.
     */
    public static @NonNull Work2WaterItemBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            return new Work2WaterItemBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

    public static @NonNull Work2WaterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true calls addView on parent, so parent must then be non-null.
     */
    public static @NonNull Work2WaterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.work2_water_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
