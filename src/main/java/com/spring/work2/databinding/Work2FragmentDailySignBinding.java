/*
 * Binds the work2_fragment_daily_sign layout under a FrameLayout root: a close icon, a SignView,
 * three FrameLayouts named sign_normal, sign_pro and sign_max, an ad container, and a loading view
 * wrapped in its own Work2LayoutActionLoadingBinding. inflate builds the views and calls bind.
 * bind looks up each id in order, then hands the loading view to the nested binding's bind, and
 * only after that builds this binding. Any exception from the nested bind propagates out of this
 * one, so no instance is created in that case.
 */
package com.spring.work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.spring.work2.R;
import com.spring.work2.ui.widget.SignView;

/**
 * View binding for layout work2_fragment_daily_sign: one field per view with an id that callers use.
 */
public final class Work2FragmentDailySignBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final SignView signView;

    @NonNull
    public final FrameLayout signNormal;

    @NonNull
    public final FrameLayout signPro;

    @NonNull
    public final FrameLayout signMax;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * Holds the binding for the loading view rather than the View itself; callers reach its
     * contents through that binding's fields.
     */
    @NonNull
    public final Work2LayoutActionLoadingBinding loading;

    private Work2FragmentDailySignBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose, @NonNull SignView signView, @NonNull FrameLayout signNormal, @NonNull FrameLayout signPro, @NonNull FrameLayout signMax, @NonNull FrameLayout adContainer, @NonNull Work2LayoutActionLoadingBinding loading) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.signView = signView;
        this.signNormal = signNormal;
        this.signPro = signPro;
        this.signMax = signMax;
        this.adContainer = adContainer;
        this.loading = loading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Work2FragmentDailySignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Work2FragmentDailySignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout's own root as the return value; parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.work2_fragment_daily_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Work2FragmentDailySignBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.sign_view;
            // SignView comes from the app's ui.widget package; if the view under sign_view has
            // another class, this assignment throws ClassCastException.
            SignView signView = ViewBindings.findChildViewById(rootView, id);
            if (signView == null) {
                break missingId;
            }
            id = R.id.sign_normal;
            FrameLayout signNormal = ViewBindings.findChildViewById(rootView, id);
            if (signNormal == null) {
                break missingId;
            }
            id = R.id.sign_pro;
            FrameLayout signPro = ViewBindings.findChildViewById(rootView, id);
            if (signPro == null) {
                break missingId;
            }
            id = R.id.sign_max;
            FrameLayout signMax = ViewBindings.findChildViewById(rootView, id);
            if (signMax == null) {
                break missingId;
            }
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            id = R.id.loading;
            // Fetched as a plain View because its typed fields are resolved by
            // Work2LayoutActionLoadingBinding.bind, which receives it next.
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // Runs after every other lookup, so the nested binding only gets its turn once all of
            // this layout's own views have been found.
            Work2LayoutActionLoadingBinding binding_loading = Work2LayoutActionLoadingBinding.bind(loading);
            return new Work2FragmentDailySignBinding((FrameLayout) rootView, ivClose, signView, signNormal, signPro, signMax, adContainer, binding_loading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
