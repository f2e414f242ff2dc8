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
 * View binding for layout work2_activity_delete: one field per view with an id that callers use.
 */
public final class Work2ActivityDeleteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout groupCheck;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView tvLogout;

    private Work2ActivityDeleteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout groupCheck, @NonNull ImageView ivCheck, @NonNull TextView tvLogout) {
        this.rootView = rootView;
        this.groupCheck = groupCheck;
        this.ivCheck = ivCheck;
        this.tvLogout = tvLogout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Work2ActivityDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Work2ActivityDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.work2_activity_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Work2ActivityDeleteBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.group_check;
            LinearLayout groupCheck = ViewBindings.findChildViewById(rootView, id);
            if (groupCheck == null) {
                break missingId;
            }
            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }
            id = R.id.tv_logout;
            TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }
            return new Work2ActivityDeleteBinding((LinearLayout) rootView, groupCheck, ivCheck, tvLogout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
