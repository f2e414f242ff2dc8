/*
 * Binds the work2_fragment_home layout, whose FrameLayout root holds step and target text views, a
 * HalfCircleProgress, sign and ok text views, a WithdrawView, and two sub-layouts that each have
 * their own binding type. inflate creates the view tree and passes it to bind. bind looks up each
 * id in order and hands the two group views to Work2LayoutStepInfoBinding.bind and
 * Work2LayoutTaskInfoBinding.bind. Every reference in the result is final, so callers read the
 * fields directly without further lookups.
 */
package com.spring.work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solroto.widget.HalfCircleProgress;
import com.solroto.widget.WithdrawView;
import com.spring.work2.R;

/**
 * View binding for layout work2_fragment_home: one field per view with an id that callers use.
 */
public final class Work2FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvStep;

    @NonNull
    public final TextView tvTarget;

    @NonNull
    public final HalfCircleProgress halfCircleProgress;

    @NonNull
    public final TextView tvSign;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final WithdrawView withdraw;

    /**
     * A binding, not a view: code reaches the views inside group_step_info through this object's
     * own fields.
     */
    @NonNull
    public final Work2LayoutStepInfoBinding groupStepInfo;

    /**
     * Built the same way as groupStepInfo, from the view with id group_task_info.
     */
    @NonNull
    public final Work2LayoutTaskInfoBinding groupTaskInfo;

    private Work2FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull TextView tvStep, @NonNull TextView tvTarget, @NonNull HalfCircleProgress halfCircleProgress, @NonNull TextView tvSign, @NonNull TextView tvOk, @NonNull WithdrawView withdraw, @NonNull Work2LayoutStepInfoBinding groupStepInfo, @NonNull Work2LayoutTaskInfoBinding groupTaskInfo) {
        this.rootView = rootView;
        this.tvStep = tvStep;
        this.tvTarget = tvTarget;
        this.halfCircleProgress = halfCircleProgress;
        this.tvSign = tvSign;
        this.tvOk = tvOk;
        this.withdraw = withdraw;
        this.groupStepInfo = groupStepInfo;
        this.groupTaskInfo = groupTaskInfo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Work2FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so no parent layout params are generated for the root and attaching
        // is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Work2FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.work2_fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Work2FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_step;
            TextView tvStep = ViewBindings.findChildViewById(rootView, id);
            if (tvStep == null) {
                break missingId;
            }
            id = R.id.tv_target;
            TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
            if (tvTarget == null) {
                break missingId;
            }
            id = R.id.half_circle_progress;
            HalfCircleProgress halfCircleProgress = ViewBindings.findChildViewById(rootView, id);
            if (halfCircleProgress == null) {
                break missingId;
            }
            id = R.id.tv_sign;
            TextView tvSign = ViewBindings.findChildViewById(rootView, id);
            if (tvSign == null) {
                break missingId;
            }
            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }
            // WithdrawView and HalfCircleProgress come from com.solroto.widget; a view of a
            // different class under these ids would make the typed assignment throw
            // ClassCastException.
            id = R.id.withdraw;
            WithdrawView withdraw = ViewBindings.findChildViewById(rootView, id);
            if (withdraw == null) {
                break missingId;
            }
            id = R.id.group_step_info;
            View groupStepInfo = ViewBindings.findChildViewById(rootView, id);
            if (groupStepInfo == null) {
                break missingId;
            }
            // The nested bind runs before group_task_info is looked up, so any exception it throws
            // ends this method there and skips the remaining lookup.
            Work2LayoutStepInfoBinding binding_groupStepInfo = Work2LayoutStepInfoBinding.bind(groupStepInfo);
            id = R.id.group_task_info;
            View groupTaskInfo = ViewBindings.findChildViewById(rootView, id);
            if (groupTaskInfo == null) {
                break missingId;
            }
            Work2LayoutTaskInfoBinding binding_groupTaskInfo = Work2LayoutTaskInfoBinding.bind(groupTaskInfo);
            return new Work2FragmentHomeBinding((FrameLayout) rootView, tvStep, tvTarget, halfCircleProgress, tvSign, tvOk, withdraw, binding_groupStepInfo, binding_groupTaskInfo);
        }
        // Getting here means id still holds the lookup that returned null. For example, if only
        // group_task_info is absent, every earlier view and the step-info binding are built first
        // and the message names group_task_info.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
