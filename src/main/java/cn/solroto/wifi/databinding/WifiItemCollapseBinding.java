/*
 * Wraps the collapse row of the Wi-Fi list and exposes only its root. bind checks that the view is
 * non-null and casts it, with no child lookups.
 */
package cn.solroto.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solroto.wifi.R;

/**
 * View binding for layout wifi_item_collapse: the row that collapses the Wi-Fi list.
 */
public final class WifiItemCollapseBinding implements ViewBinding {
    private final ConstraintLayout rootView;


    private WifiItemCollapseBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WifiItemCollapseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, which receives the row through addView.
     */
    public static WifiItemCollapseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wifi_item_collapse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the multi-view bindings, a null view fails immediately with the message "rootView",
     * and a view that is not a ConstraintLayout fails on the cast with ClassCastException.
     */
    public static WifiItemCollapseBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new WifiItemCollapseBinding((ConstraintLayout) rootView);
    }
}
