/*
 * Wraps layout work2_fragment_withdraw_hint, a LinearLayout root with one required TextView tv_ok.
 * inflate builds the tree and passes its root to bind. bind returns a binding when tv_ok is found
 * below the root and throws naming the id when it is not.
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
 * View binding for layout work2_fragment_withdraw_hint: one field per view with an id that callers use.
 */
public final class Work2FragmentWithdrawHintBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvOk;

    /**
     * Private; only bind calls it, with a tv_ok it has already found.
     */
    private Work2FragmentWithdrawHintBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Work2FragmentWithdrawHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Work2FragmentWithdrawHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the new root out of parent during inflation; it is added just below only
        // when requested, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.work2_fragment_withdraw_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Work2FragmentWithdrawHintBinding bind(@NonNull View rootView) {
        int id;
        // id is set before the search so the shared failure path can name tv_ok if it is absent.
        missingId: {
            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }
            // The root must be a LinearLayout for this cast.
            return new Work2FragmentWithdrawHintBinding((LinearLayout) rootView, tvOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
