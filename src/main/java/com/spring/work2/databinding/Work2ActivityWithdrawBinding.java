/*
 * Binds the work2_activity_withdraw layout under a LinearLayout root and exposes its balance and
 * coin text views, a RecyclerView, a hint text, a RadiusTextView and an ad container as typed
 * fields. inflate turns the layout resource into views and passes the root to bind. bind walks the
 * ids one by one and builds the binding only once all six children are found; otherwise it throws
 * and returns no instance.
 */
package com.spring.work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.aries.ui.view.radius.RadiusTextView;
import com.spring.work2.R;

/**
 * View binding for layout work2_activity_withdraw: one field per view with an id that callers use.
 */
public final class Work2ActivityWithdrawBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final RadiusTextView tvWithdraw;

    @NonNull
    public final FrameLayout adContainer;

    private Work2ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBalance, @NonNull TextView tvCoin, @NonNull RecyclerView rv, @NonNull TextView tvHint, @NonNull RadiusTextView tvWithdraw, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.tvBalance = tvBalance;
        this.tvCoin = tvCoin;
        this.rv = rv;
        this.tvHint = tvHint;
        this.tvWithdraw = tvWithdraw;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Work2ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Work2ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it is used only for layout params here; attachToParent decides
        // separately whether the view is added to it.
        View root = inflater.inflate(R.layout.work2_activity_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Work2ActivityWithdrawBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labelled block skips the constructor call and falls through to the
        // error path below, with id still set to the lookup that returned null.
        missingId: {
            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }
            id = R.id.tv_coin;
            TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }
            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }
            // The assignment relies on ViewBindings.findChildViewById returning a generic type, so
            // a view of another class under tv_withdraw would fail here with ClassCastException
            // rather than yield a RadiusTextView.
            id = R.id.tv_withdraw;
            RadiusTextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdraw == null) {
                break missingId;
            }
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            return new Work2ActivityWithdrawBinding((LinearLayout) rootView, tvBalance, tvCoin, rv, tvHint, tvWithdraw, adContainer);
        }
        // getResourceName turns the int id back into its package:type/entry form, so the exception
        // names the view instead of giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
