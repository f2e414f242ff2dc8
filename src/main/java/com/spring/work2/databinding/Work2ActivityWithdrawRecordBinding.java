/*
 * Links the work2_activity_withdraw_record layout to two typed fields, rvRecord and adContainer,
 * under a LinearLayout root. inflate creates the views and delegates to bind. bind looks for
 * rvRecord first and adContainer second, and if one is absent it throws a NullPointerException
 * naming the first one missing.
 */
package com.spring.work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.spring.work2.R;

/**
 * View binding for layout work2_activity_withdraw_record: one field per view with an id that callers use.
 */
public final class Work2ActivityWithdrawRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvRecord;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * Called only from bind, so each field is non-null once an instance exists.
     */
    private Work2ActivityWithdrawRecordBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvRecord, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.rvRecord = rvRecord;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Work2ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): nothing is attached and the root gets no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Work2ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.work2_activity_withdraw_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Work2ActivityWithdrawRecordBinding bind(@NonNull View rootView) {
        int id;
        // If both views are missing, the message names rv_record, since id is overwritten only
        // after that lookup succeeds.
        missingId: {
            id = R.id.rv_record;
            RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
            if (rvRecord == null) {
                break missingId;
            }
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new Work2ActivityWithdrawRecordBinding((LinearLayout) rootView, rvRecord, adContainer);
        }
        // Reached only via break, after a lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
