/*
 * Wraps layout work2_item_withdraw, a LinearLayout row with two TextViews, tv_value and tv_right.
 * inflate creates the row and passes its root to bind, which finds both views and builds the
 * binding. A missing view makes bind throw with the id's resource name, so the fields are never
 * null.
 */
package com.spring.work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.spring.work2.R;

/**
 * View binding for layout work2_item_withdraw: one field per view with an id that callers use.
 */
public final class Work2ItemWithdrawBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvValue;

    @NonNull
    public final TextView tvRight;

    /**
     * Private; only bind constructs instances, after both lookups succeed.
     */
    private Work2ItemWithdrawBinding(@NonNull LinearLayout rootView, @NonNull TextView tvValue, @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.tvValue = tvValue;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Work2ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Work2ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params during inflation; the root is attached below only
        // when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.work2_item_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Work2ItemWithdrawBinding bind(@NonNull View rootView) {
        int id;
        // id is stored before each search so the shared failure path knows which view was absent;
        // tv_value is checked first and wins when both are missing.
        missingId: {
            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }
            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }
            // Requires a LinearLayout root; any other type makes this cast throw.
            return new Work2ItemWithdrawBinding((LinearLayout) rootView, tvValue, tvRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
