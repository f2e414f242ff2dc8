/*
 * Holds the back icon, the on/off SwitchButton and the list of the notification-bar message
 * settings screen. They are set once by the Impl subclass.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.suke.widget.SwitchButton;

public abstract class ActivityNotificationBarMessageSetBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final SwitchButton switchButton;
    public final RecyclerView recyclerView;

    /**
     * The parameters are stored as they come; localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ActivityNotificationBarMessageSetBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivBack, SwitchButton switchButton, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.switchButton = switchButton;
        this.recyclerView = recyclerView;
    }
}
