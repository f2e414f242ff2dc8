/*
 * Wraps layout work2_fragment_newer_reward in typed fields. inflate builds the view tree and
 * passes its root to bind. bind finds each required id below the root, wraps the included loading
 * view in its own binding, and returns one instance that holds them all. If a required view is
 * absent, bind throws and names the first id it could not find, so a layout edit that drops an id
 * fails at bind time rather than when a field is used.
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

/**
 * View binding for layout work2_fragment_newer_reward: one field per view with an id that callers use.
 */
public final class Work2FragmentNewerRewardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final FrameLayout groupSeeVideo;

    @NonNull
    public final Work2LayoutActionLoadingBinding loading;

    /**
     * Private, so instances only come from bind, which has already found every view it passes in.
     */
    private Work2FragmentNewerRewardBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tv1, @NonNull FrameLayout groupSeeVideo, @NonNull Work2LayoutActionLoadingBinding loading) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tv1 = tv1;
        this.groupSeeVideo = groupSeeVideo;
        this.loading = loading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Work2FragmentNewerRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Work2FragmentNewerRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the root gets layout params that suit that parent, but false keeps
        // it unattached; attaching happens just below, and only on request. With attachToParent
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.work2_fragment_newer_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Work2FragmentNewerRewardBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so after a break it still holds the id that was not
        // found. Lookups run in field order, so with tv_1 and loading both absent, tv_1 is the one
        // reported.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.tv_1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }
            id = R.id.group_see_video;
            FrameLayout groupSeeVideo = ViewBindings.findChildViewById(rootView, id);
            if (groupSeeVideo == null) {
                break missingId;
            }
            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // The include is found as a plain View and then handed to its own binding, which casts
            // it to FrameLayout.
            Work2LayoutActionLoadingBinding binding_loading = Work2LayoutActionLoadingBinding.bind(loading);
            // The root is cast here, so a root of any other type throws ClassCastException.
            return new Work2FragmentNewerRewardBinding((FrameLayout) rootView, ivClose, tv1, groupSeeVideo, binding_loading);
        }
        // getResourceName turns the numeric id left by the break into its resource name for the
        // error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
