/*
 * Gives a Wi-Fi list row typed access to its icon, title, subtitle, check text with its wrapper,
 * and a more icon. inflate builds the row and delegates to bind. bind resolves the six children in
 * order and throws for the first one missing.
 */
package cn.solroto.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solroto.wifi.R;

/**
 * View binding for layout wifi_item_wifi_info: one scanned network row.
 */
public final class WifiItemWifiInfoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    /**
     * A separate FrameLayout around tvCheck. Both are required, so the row layout must keep the
     * wrapper and the text under distinct ids.
     */
    public final FrameLayout tvCheckWrapper;
    public final TextView tvCheck;
    public final ImageView ivMore;

    private WifiItemWifiInfoBinding(ConstraintLayout rootView, ImageView ivIcon, TextView tvTitle, TextView tvSubtitle, FrameLayout tvCheckWrapper, TextView tvCheck, ImageView ivMore) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvCheckWrapper = tvCheckWrapper;
        this.tvCheck = tvCheck;
        this.ivMore = ivMore;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WifiItemWifiInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent supplies layout params, while false keeps the inflater returning the row
     * itself. With attachToParent true, the row is added to parent, which must be non-null.
     */
    public static WifiItemWifiInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wifi_item_wifi_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WifiItemWifiInfoBinding bind(View rootView) {
        int id = 0;
        // Each lookup records its id first, so a null result breaks out with that id. If tv_check
        // is missing but tv_check_wrapper is present, the fifth step breaks and the message names
        // tv_check.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }
            id = R.id.tv_check_wrapper;
            FrameLayout tvCheckWrapper = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckWrapper == null) {
                break missingId;
            }
            id = R.id.tv_check;
            TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck == null) {
                break missingId;
            }
            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout here, only after all six children were found.
            return new WifiItemWifiInfoBinding((ConstraintLayout) rootView, ivIcon, tvTitle, tvSubtitle, tvCheckWrapper, tvCheck, ivMore);
        }
        // Resolves the recorded id to a resource name so the exception names the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
