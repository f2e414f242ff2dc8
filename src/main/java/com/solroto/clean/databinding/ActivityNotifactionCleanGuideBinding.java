/*
 * Holds the back icon, the card container and the open button of the notification-clean guide
 * screen. The Impl subclass supplies them once from the root.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivityNotifactionCleanGuideBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final LinearLayout llCards;
    public final TextView tvOpen;

    /**
     * Stores the three views in parameter order; the order of the lookups in the subclass must
     * match it.
     */
    protected ActivityNotifactionCleanGuideBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivBack, LinearLayout llCards, TextView tvOpen) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.llCards = llCards;
        this.tvOpen = tvOpen;
    }
}
