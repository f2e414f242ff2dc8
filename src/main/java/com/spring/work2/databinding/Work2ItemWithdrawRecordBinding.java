/*
 * Wraps layout work2_item_withdraw_record, a LinearLayout row with three TextViews: tv_amount,
 * tv_date and tv_status. inflate creates the row and passes its root to bind. bind finds all three
 * views in that order and builds the binding. If any is absent, bind throws naming that id, so no
 * field of a returned binding is null.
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
 * View binding for layout work2_item_withdraw_record: one field per view with an id that callers use.
 */
public final class Work2ItemWithdrawRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvStatus;

    /**
     * Private; bind is the only caller, after all three views have been found.
     */
    private Work2ItemWithdrawRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Work2ItemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Work2ItemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated against parent without attaching, so it takes parent's layout
        // params; it is added below only on request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.work2_item_withdraw_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Work2ItemWithdrawRecordBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search, so a break names the first absent view. For example,
        // if tv_date and tv_status are both absent, tv_date is reported and tv_status is never
        // searched.
        missingId: {
            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }
            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }
            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }
            // The root must be a LinearLayout for this cast to succeed.
            return new Work2ItemWithdrawRecordBinding((LinearLayout) rootView, tvAmount, tvDate, tvStatus);
        }
        // getResourceName turns the failed id into its name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
