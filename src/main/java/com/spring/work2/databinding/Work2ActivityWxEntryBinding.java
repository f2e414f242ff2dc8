/*
 * Wraps the work2_activity_wx_entry layout, which exposes no child views, so the binding holds
 * only its FrameLayout root. inflate and bind follow the same steps as the other bindings, but
 * bind does no child lookups.
 */
package com.spring.work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.spring.work2.R;

/**
 * View binding for layout work2_activity_wx_entry: one field per view with an id that callers use.
 */
public final class Work2ActivityWxEntryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private Work2ActivityWxEntryBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Work2ActivityWxEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Work2ActivityWxEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.work2_activity_wx_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Work2ActivityWxEntryBinding bind(@NonNull View rootView) {
        // With nothing to look up, the only check left is that a root was given; a null rootView
        // fails here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a FrameLayout throws ClassCastException.
        return new Work2ActivityWxEntryBinding((FrameLayout) rootView);
    }
}
