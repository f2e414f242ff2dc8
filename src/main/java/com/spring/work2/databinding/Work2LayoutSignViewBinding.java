/*
 * Wraps layout work2_layout_sign_view, a FrameLayout root holding the RecyclerView rv. inflate
 * creates the tree and passes its root to bind, which returns a binding when rv is found below the
 * root and throws naming the id when it is not.
 */
package com.spring.work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.spring.work2.R;

/**
 * View binding for layout work2_layout_sign_view: one field per view with an id that callers use.
 */
public final class Work2LayoutSignViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rv;

    /**
     * Private; only bind calls it, after rv has been found.
     */
    private Work2LayoutSignViewBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.rv = rv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Work2LayoutSignViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Work2LayoutSignViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root takes parent's layout params without being attached; it is added below only
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.work2_layout_sign_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Work2LayoutSignViewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before the search so the failure path can report rv by its resource name.
        missingId: {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }
            // Requires the root to be a FrameLayout for this cast.
            return new Work2LayoutSignViewBinding((FrameLayout) rootView, rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
