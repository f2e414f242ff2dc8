/*
 * Wraps layout work2_fragment_sign_success in typed fields, including a SignView found by type and
 * an included loading view with its own binding. inflate creates the view tree and passes its root
 * to bind. bind searches six ids in order and builds the binding only when all are found.
 * Otherwise it throws and names the first missing id, so the fields are never null once an
 * instance exists.
 */
package com.spring.work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.spring.work2.R;
import com.spring.work2.ui.widget.SignView;

/**
 * View binding for layout work2_fragment_sign_success: one field per view with an id that callers use.
 */
public final class Work2FragmentSignSuccessBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final SignView signView;

    @NonNull
    public final FrameLayout groupDouble;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final Work2LayoutActionLoadingBinding loading;

    /**
     * Private; bind is the only caller, and it has already found every view.
     */
    private Work2FragmentSignSuccessBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvTitle, @NonNull SignView signView, @NonNull FrameLayout groupDouble, @NonNull FrameLayout adContainer, @NonNull Work2LayoutActionLoadingBinding loading) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
        this.signView = signView;
        this.groupDouble = groupDouble;
        this.adContainer = adContainer;
        this.loading = loading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Work2FragmentSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Work2FragmentSignSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand below rather than by the inflater, so the root picks
        // up parent's layout params either way; true requires a non-null parent.
        View root = inflater.inflate(R.layout.work2_fragment_sign_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Work2FragmentSignSuccessBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so a break reports the first absent view. If sign_view
        // is absent, the search stops there and group_double, ad_container and loading are not
        // looked up.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.sign_view;
            // The found view is assigned straight to SignView, so the view with this id must be
            // that class or a subclass of it, or a ClassCastException follows.
            SignView signView = ViewBindings.findChildViewById(rootView, id);
            if (signView == null) {
                break missingId;
            }
            id = R.id.group_double;
            FrameLayout groupDouble = ViewBindings.findChildViewById(rootView, id);
            if (groupDouble == null) {
                break missingId;
            }
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // The include is found as a plain View and its own bind casts it to FrameLayout.
            Work2LayoutActionLoadingBinding binding_loading = Work2LayoutActionLoadingBinding.bind(loading);
            // The root must be a FrameLayout for this cast to succeed.
            return new Work2FragmentSignSuccessBinding((FrameLayout) rootView, ivClose, tvTitle, signView, groupDouble, adContainer, binding_loading);
        }
        // Converts the failed id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
