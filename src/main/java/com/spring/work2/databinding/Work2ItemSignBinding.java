/*
 * Wraps layout work2_item_sign, a LinearLayout row holding tv_day and iv_signed. inflate creates
 * one row and passes its root to bind, which finds both views and returns a binding. If either
 * view is absent, bind throws and names the first missing id.
 */
package com.spring.work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.spring.work2.R;

/**
 * View binding for layout work2_item_sign: one field per view with an id that callers use.
 */
public final class Work2ItemSignBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final ImageView ivSigned;

    /**
     * Private; bind is the only caller, and it passes both views after finding them.
     */
    private Work2ItemSignBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay, @NonNull ImageView ivSigned) {
        this.rootView = rootView;
        this.tvDay = tvDay;
        this.ivSigned = ivSigned;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Work2ItemSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Work2ItemSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the row parent's layout params; it is
        // added to parent below only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.work2_item_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Work2ItemSignBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id at the missing view; tv_day is checked
        // before iv_signed and is reported when both are absent.
        missingId: {
            id = R.id.tv_day;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }
            id = R.id.iv_signed;
            ImageView ivSigned = ViewBindings.findChildViewById(rootView, id);
            if (ivSigned == null) {
                break missingId;
            }
            // The root has to be a LinearLayout or this cast throws.
            return new Work2ItemSignBinding((LinearLayout) rootView, tvDay, ivSigned);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
