/*
 * Wraps layout work2_fragment_water, whose only required view is the RecyclerView water_list.
 * inflate creates the tree and passes the root to bind, which returns a binding only if that list
 * is found below the root and otherwise throws naming the id.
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
 * View binding for layout work2_fragment_water: one field per view with an id that callers use.
 */
public final class Work2FragmentWaterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView waterList;

    /**
     * Private; only bind calls it, after water_list has been found.
     */
    private Work2FragmentWaterBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView waterList) {
        this.rootView = rootView;
        this.waterList = waterList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Work2FragmentWaterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Work2FragmentWaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent for layout params but attached only below, when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.work2_fragment_water, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Work2FragmentWaterBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup the label still sets id before the search, so the failure message names
        // water_list.
        missingId: {
            id = R.id.water_list;
            RecyclerView waterList = ViewBindings.findChildViewById(rootView, id);
            if (waterList == null) {
                break missingId;
            }
            // Casting requires the root to be a FrameLayout.
            return new Work2FragmentWaterBinding((FrameLayout) rootView, waterList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
