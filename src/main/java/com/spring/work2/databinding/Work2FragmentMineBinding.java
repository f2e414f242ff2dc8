/*
 * Binds the work2_fragment_mine layout, a LinearLayout root with ten required children: avatar and
 * settings images, nickname, user id, balance and withdraw texts, two LinearLayout groups named
 * group_step and group_water, and the text views tv_plate_ok and tv_scratch_ok. inflate inflates
 * the resource and forwards the root to bind, which runs its lookups in field order and stops at
 * the first null. Only a complete set of views produces an instance, so code holding a
 * Work2FragmentMineBinding can read any field without a null check.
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
 * View binding for layout work2_fragment_mine: one field per view with an id that callers use.
 */
public final class Work2FragmentMineBinding implements ViewBinding {
    /**
     * Returned by getRoot as the view to display; every other field is found beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final ImageView ivSettings;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvWithdraw;

    /**
     * group_step and group_water are typed as LinearLayout, not plain View, so callers can use
     * them as view groups directly.
     */
    @NonNull
    public final LinearLayout groupStep;

    @NonNull
    public final LinearLayout groupWater;

    @NonNull
    public final TextView tvPlateOk;

    @NonNull
    public final TextView tvScratchOk;

    /**
     * Takes eleven arguments in field order, root first, and bind passes them in exactly that
     * order.
     */
    private Work2FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvNickName, @NonNull TextView tvUserId, @NonNull ImageView ivSettings, @NonNull TextView tvBalance, @NonNull TextView tvWithdraw, @NonNull LinearLayout groupStep, @NonNull LinearLayout groupWater, @NonNull TextView tvPlateOk, @NonNull TextView tvScratchOk) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvNickName = tvNickName;
        this.tvUserId = tvUserId;
        this.ivSettings = ivSettings;
        this.tvBalance = tvBalance;
        this.tvWithdraw = tvWithdraw;
        this.groupStep = groupStep;
        this.groupWater = groupWater;
        this.tvPlateOk = tvPlateOk;
        this.tvScratchOk = tvScratchOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Work2FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Work2FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the inflated root itself, whether or not
        // the block below adds it to parent.
        View root = inflater.inflate(R.layout.work2_fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Work2FragmentMineBinding bind(@NonNull View rootView) {
        int id;
        // Ten lookups run here; if ivAvatar is found but tv_nick_name is not, the break happens at
        // the second step and the remaining eight ids are never checked.
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.tv_nick_name;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }
            id = R.id.tv_user_id;
            TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
            if (tvUserId == null) {
                break missingId;
            }
            id = R.id.iv_settings;
            ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
            if (ivSettings == null) {
                break missingId;
            }
            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }
            id = R.id.tv_withdraw;
            TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdraw == null) {
                break missingId;
            }
            id = R.id.group_step;
            LinearLayout groupStep = ViewBindings.findChildViewById(rootView, id);
            if (groupStep == null) {
                break missingId;
            }
            id = R.id.group_water;
            LinearLayout groupWater = ViewBindings.findChildViewById(rootView, id);
            if (groupWater == null) {
                break missingId;
            }
            id = R.id.tv_plate_ok;
            TextView tvPlateOk = ViewBindings.findChildViewById(rootView, id);
            if (tvPlateOk == null) {
                break missingId;
            }
            // This is the last lookup; once it passes, all ten children exist and the binding can
            // be built.
            id = R.id.tv_scratch_ok;
            TextView tvScratchOk = ViewBindings.findChildViewById(rootView, id);
            if (tvScratchOk == null) {
                break missingId;
            }
            return new Work2FragmentMineBinding((LinearLayout) rootView, ivAvatar, tvNickName, tvUserId, ivSettings, tvBalance, tvWithdraw, groupStep, groupWater, tvPlateOk, tvScratchOk);
        }
        // The resource name makes the message readable, for example naming tv_scratch_ok instead
        // of showing its numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
