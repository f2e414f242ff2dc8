/*
 * Wraps layout work2_fragment_reward_success, whose root is a LinearLayout, in typed fields for a
 * close icon, two texts and two frames. inflate creates the tree and passes the root to bind. bind
 * checks five ids in a fixed order and, only if every one is found, builds the binding. This
 * layout has no included sub-layout, so no nested binding is made.
 */
package com.spring.work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.spring.work2.R;

/**
 * View binding for layout work2_fragment_reward_success: one field per view with an id that callers use.
 */
public final class Work2FragmentRewardSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvReward;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final FrameLayout groupMore;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * Private; bind is the only caller, and it passes only views it has found.
     */
    private Work2FragmentRewardSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvReward, @NonNull TextView tvContent, @NonNull FrameLayout groupMore, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvReward = tvReward;
        this.tvContent = tvContent;
        this.groupMore = groupMore;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Work2FragmentRewardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Work2FragmentRewardSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params without attaching; attaching happens below
        // only when requested, and then parent must be non-null.
        View root = inflater.inflate(R.layout.work2_fragment_reward_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Work2FragmentRewardSuccessBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets one failure path serve every lookup: id is set before each
        // search, so a break leaves it at the first view not found, and later ids are not
        // searched.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.tv_reward;
            TextView tvReward = ViewBindings.findChildViewById(rootView, id);
            if (tvReward == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.group_more;
            FrameLayout groupMore = ViewBindings.findChildViewById(rootView, id);
            if (groupMore == null) {
                break missingId;
            }
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            // The cast needs the root to be a LinearLayout; a FrameLayout root here would throw
            // ClassCastException.
            return new Work2FragmentRewardSuccessBinding((LinearLayout) rootView, ivClose, tvReward, tvContent, groupMore, adContainer);
        }
        // getResourceName maps the failed id to its resource name so the message shows which view
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
